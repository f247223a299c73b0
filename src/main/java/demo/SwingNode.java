/*
 * Adapts a fastparser SimpleNode to the Swing TreeNode interface, so a parsed tree can serve as a
 * JTree model. Each TreeNode method forwards to the matching SimpleNode method.
 */
package demo;

import com.japisoft.fastparser.node.SimpleNode;

import java.util.Enumeration;

import javax.swing.tree.TreeNode;

public class SwingNode extends SimpleNode implements TreeNode {

    public SwingNode(int type, String label) {
        super(type, label);
    }

    public SwingNode(SimpleNode parent, int type, String label) {
        super(parent, type, label);
    }

    public Enumeration children() {
        return super.getAllChild();
    }

    public boolean getAllowsChildren() {
        return true;
    }

    /**
     * The cast holds only when the child really is a SwingNode, as with nodes made by
     * SwingNodeFactory; any other SimpleNode child throws ClassCastException.
     */
    public TreeNode getChildAt(int i) {
        return (TreeNode) super.childAt(i);
    }

    public int getChildCount() {
        return super.childCount();
    }

    public int getIndex(TreeNode treeNode) {
        // The argument must be a SimpleNode, or the cast throws ClassCastException.
        return super.childNodeIndex((SimpleNode) treeNode);
    }

    /**
     * A null parent casts to null, so a root returns null, as TreeNode expects.
     */
    public TreeNode getParent() {
        return (TreeNode) super.getSimpleParent();
    }
    
}
