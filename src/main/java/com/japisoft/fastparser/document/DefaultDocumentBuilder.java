/*
 * Builds a node tree from Parser's events. openNode makes a tag node from the factory, attaches it
 * to the innermost open node or, when none is open, makes it the Document's root, then pushes it;
 * closeNode pops it. Text and comment nodes go to the innermost open node and are dropped when
 * none is open. The Document, and the factory's reference to it, are created on the first
 * openNode.
 */
package com.japisoft.fastparser.document;

import com.japisoft.fastparser.node.DefaultNodeFactory;
import com.japisoft.fastparser.node.MutableNode;
import com.japisoft.fastparser.node.NodeFactory;

import java.util.Vector;

/**
 * Builds a Document's tree with the nodes of a NodeFactory, leaving out what is outside the root.
 */
public class DefaultDocumentBuilder implements DocumentBuilder {

    private NodeFactory factory;
    private Document doc;
    /**
     * Stack of nodes whose end tag is still due; the last one is the parent for new children.
     */
    private Vector open = new Vector();
    /**
     * Used only in the close-tag error message; Parser sets it before each markup token.
     */
    private int line;
    private boolean checkForCloseTag = true;
    /**
     * When set, text is trimmed and whitespace-only runs are dropped, for example the "\n " before
     * an end tag.
     */
    private boolean trimTextNode = true;

    public DefaultDocumentBuilder() {
        this(new DefaultNodeFactory());
    }

    public DefaultDocumentBuilder(NodeFactory factory) {
        this.factory = factory;
    }

    public void setCurrentLine(int line) {
        this.line = line;
    }

    public void setCheckForCloseTag(boolean check) {
        checkForCloseTag = check;
    }

    public void trimTextNode(boolean trim) {
        trimTextNode = trim;
    }

    public void openNode(String prefix, String uri, String localName) {
        if (doc == null) {
            doc = new Document();
            factory.setRefDocument(doc);
        }
        MutableNode n =
                factory.getTagNode(qName(prefix, localName));
        // A tag opened while nothing is open becomes the root.
        if (open.isEmpty())
            doc.root = n;
        else
            add(n);
        open.add(n);
    }

    public void closeNode(String prefix, String localName) throws DocumentBuilderException {
        // Compares the qualified name with the open node's toString, which for SimpleNode is its
        // label. With checking off, any end tag pops the innermost node.
        if (checkForCloseTag && !qName(prefix, localName).equals(open.lastElement().toString()))
            throw new DocumentBuilderException("Line " + line + ": <" + open.lastElement() + "> is not closed");
        closeNode();
    }

    public void closeNode() {
        open.remove(open.size() - 1);
    }

    /**
     * Stored under the qualified name, and the uri is not kept, so p:k is looked up as "p:k".
     */
    public void setAttribute(String prefix, String uri, String localName, String value) {
        ((MutableNode) open.lastElement()).setAttribute(qName(prefix, localName), value);
    }

    /**
     * Namespace declarations are not recorded in the tree.
     */
    public void setNameSpace(String prefix, String uri) {
    }

    /**
     * Comments outside the root reach add with nothing open and are discarded.
     */
    public void addCommentNode(String comment) {
        add(factory.getCommentNode(comment));
    }

    public void addTextNode(String text) {
        if (trimTextNode)
            text = text.trim();
        if (text.length() > 0)
            add(factory.getTextNode(text));
    }

    public Document getDocument() {
        return doc;
    }

    /**
     * With no open node, the given node is discarded.
     */
    private void add(MutableNode n) {
        if (!open.isEmpty())
            ((MutableNode) open.lastElement()).addNode(n);
    }

    private static String qName(String prefix, String localName) {
        return prefix.length() == 0 ? localName : prefix + ":" + localName;
    }
}
