/*
 * Receives Parser's events in source order: setCurrentLine before each markup token, then
 * openNode, then setNameSpace or setAttribute for each attribute in tag order, then the children,
 * then a named closeNode at the end tag. Parser never calls setCheckForCloseTag or trimTextNode;
 * these are options for the caller.
 */
package com.japisoft.fastparser.document;

/**
 * Told by the Parser what it reads; closeNode() ends an empty element tag.
 */
public interface DocumentBuilder {

    public void setCurrentLine(int line);

    public void setCheckForCloseTag(boolean check);

    public void openNode(String prefix, String uri, String localName) throws DocumentBuilderException;

    public void closeNode(String prefix, String localName) throws DocumentBuilderException;

    public void closeNode() throws DocumentBuilderException;

    public void setAttribute(String prefix, String uri, String localName, String value) throws DocumentBuilderException;

    public void setNameSpace(String prefix, String uri) throws DocumentBuilderException;

    public void addCommentNode(String comment);

    public void addTextNode(String text) throws DocumentBuilderException;

    public Document getDocument();

    public void trimTextNode(boolean trim);
}
