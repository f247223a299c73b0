/*
 * Gives the fastparser Parser a DocumentBuilder whose node, attribute, namespace and text
 * callbacks are all empty. Demo5 can then time parsing without any tree being built.
 */
package demo;

import com.japisoft.fastparser.document.Document;
import com.japisoft.fastparser.document.DocumentBuilder;
import com.japisoft.fastparser.document.DocumentBuilderException;

public class NonSaxHandler implements DocumentBuilder {
    public void setCurrentLine(int line) {
    }

    public void setCheckForCloseTag(boolean check) {
    }

    public void openNode(String prefix, String uri, String localName) throws DocumentBuilderException {
    }

    public void closeNode(String prefix, String localName) throws DocumentBuilderException {
    }

    public void closeNode() throws DocumentBuilderException {
    }

    public void setAttribute(String prefix, String uri, String localName, String value) throws DocumentBuilderException {
    }

    public void setNameSpace(String prefix, String uri) {
    }

    public void addCommentNode(String comment) {
    }

    public void addTextNode(String text) throws DocumentBuilderException {
    }

    /**
     * No document is ever built, so a caller asking the parser for its document through this
     * builder gets null.
     */
    public Document getDocument() {
        return null;
    }

    public void trimTextNode(boolean trim) {
    }
}
