/*
 * Supplies the nodes that DefaultDocumentBuilder assembles; the builder calls setRefDocument once,
 * when it creates its Document.
 */
package com.japisoft.fastparser.node;

import com.japisoft.fastparser.document.Document;

public interface NodeFactory {

    public MutableNode getTagNode(String label);

    public MutableNode getTextNode(String label);

    public MutableNode getCommentNode(String label);

    public void setRefDocument(Document doc);
}
