/*
 * Supplies the fastparser node factory so that every text, tag and comment node is a SwingNode.
 * Each created node is tied to the document last given to setRefDocument. One shared instance is
 * made lazily by getFactory.
 */
package demo;

import com.japisoft.fastparser.document.Document;
import com.japisoft.fastparser.node.MutableNode;
import com.japisoft.fastparser.node.NodeFactory;
import com.japisoft.fastparser.node.SimpleNode;

public class SwingNodeFactory implements NodeFactory {

    /**
     * Made on the first getFactory call and reused after that.
     */
    private static NodeFactory instance;

    /**
     * Stays null until setRefDocument runs, so nodes made earlier carry a null document.
     */
    private Document doc;

    public MutableNode getCommentNode(String label) {
        // node type 2: comment
        SimpleNode n =
                new SwingNode(2, label);
        n.setDocument(doc);
        return n;
    }

    /**
     * Direct construction is not blocked, so several factories may exist, but every getFactory
     * caller shares one instance and therefore one doc.
     */
    public static NodeFactory getFactory() {
        if (instance == null)
            instance = new SwingNodeFactory();
        return instance;
    }

    public MutableNode getTagNode(String label) {
        // node type 1: tag
        SimpleNode n =
                new SwingNode(1, label);
        n.setDocument(doc);
        return n;
    }

    public MutableNode getTextNode(String label) {
        // node type 0: text content
        SimpleNode n =
                new SwingNode(0, label);
        n.setDocument(doc);
        return n;

    }

    /**
     * This must be called before nodes are created for them to carry the document, and it affects
     * every later node from this instance.
     */
    public void setRefDocument(Document doc) {
        this.doc = doc;
    }
}
