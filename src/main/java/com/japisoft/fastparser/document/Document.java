/*
 * Holds the root node that DefaultDocumentBuilder sets; it stays null until a start tag is read.
 */
package com.japisoft.fastparser.document;

import com.japisoft.fastparser.node.MutableNode;

public class Document {

    MutableNode root;

    public MutableNode getRoot() {
        return root;
    }
}
