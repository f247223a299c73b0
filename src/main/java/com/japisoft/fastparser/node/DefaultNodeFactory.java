/*
 * Creates SimpleNodes with type codes 0 for text, 1 for tags and 2 for comments. Each node points
 * at the document last given to setRefDocument.
 */
package com.japisoft.fastparser.node;

import com.japisoft.fastparser.document.Document;

/**
 * Makes SimpleNodes.
 */
public class DefaultNodeFactory implements NodeFactory {

    private Document doc;

    public MutableNode getTagNode(String label) {
        return getNode(1, label);
    }

    public MutableNode getTextNode(String label) {
        return getNode(0, label);
    }

    public MutableNode getCommentNode(String label) {
        return getNode(2, label);
    }

    public void setRefDocument(Document doc) {
        this.doc = doc;
    }

    private MutableNode getNode(int type, String label) {
        SimpleNode n =
                new SimpleNode(type, label);
        // Nodes made before setRefDocument, such as comments ahead of the root, get a null
        // document.
        n.setDocument(doc);
        return n;
    }
}
