/*
 * Tree node holding a type code, a label, an attribute table, an ordered child list and a link to
 * its parent, which is set whenever the node is added as a child. getNodeByCriteria walks the
 * children depth-first in document order and collects each node a Criteria accepts; the walker
 * classes supply those tests. toString gives the label, which DefaultDocumentBuilder compares
 * against end-tag names.
 */
package com.japisoft.fastparser.node;

import com.japisoft.fastparser.document.Document;
import com.japisoft.fastparser.walker.Criteria;
import com.japisoft.fastparser.walker.NodeNameCriteria;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A node of a parsed tree, of type 0 (text), 1 (tag) or 2 (comment).
 */
public class SimpleNode implements MutableNode {

    private int type;
    private String label;
    /**
     * Set only by addNode; it is null for a root and for any unattached node.
     */
    private SimpleNode parent;
    private Vector children = new Vector();
    private Hashtable attributes = new Hashtable();
    private Document doc;

    public SimpleNode(int type, String label) {
        this.type = type;
        this.label = label;
    }

    /**
     * Attaches itself to parent during construction, so parent must not be null.
     */
    public SimpleNode(SimpleNode parent, int type, String label) {
        this(type, label);
        parent.addNode(this);
    }

    public int getType() {
        return type;
    }

    /**
     * The cast means every child must be a SimpleNode; the parent link is set before the child is
     * appended.
     */
    public void addNode(MutableNode child) {
        ((SimpleNode) child).parent = this;
        children.add(child);
    }

    /**
     * Children come in insertion order, which for parsed trees is document order.
     */
    public Enumeration getAllChild() {
        return children.elements();
    }

    public SimpleNode childAt(int index) {
        return (SimpleNode) children.get(index);
    }

    public int childCount() {
        return children.size();
    }

    /**
     * Returns -1 when the node is not a child; matching uses equals.
     */
    public int childNodeIndex(SimpleNode child) {
        return children.indexOf(child);
    }

    public SimpleNode getSimpleParent() {
        return parent;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public void setDocument(Document doc) {
        this.doc = doc;
    }

    /**
     * Hashtable rejects null, so neither name nor value may be null; a repeated name keeps the
     * last value.
     */
    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /**
     * valueIfAbsent is returned for a missing name; AttributeCriteria passes null to test whether
     * the attribute is present.
     */
    public String getAttribute(String name, String valueIfAbsent) {
        return (String) attributes.getOrDefault(name, valueIfAbsent);
    }

    public Enumeration getNodeByName(String name, boolean deep) {
        return getNodeByCriteria(new NodeNameCriteria(name), deep);
    }

    /**
     * In document order, among all the descendants when deep, else the children.
     */
    public Enumeration getNodeByCriteria(Criteria criteria, boolean deep) {
        Vector found = new Vector();
        find(criteria, deep, found);
        return found.elements();
    }

    /**
     * Each child is tested before its own subtree, so for <a><c><b/></c><b/></a> a deep search for
     * b or c yields c, b, b.
     */
    private void find(Criteria criteria, boolean deep, Vector found) {
        for (int i = 0; i < childCount(); i++) {
            if (criteria.accept(childAt(i)))
                found.add(childAt(i));
            if (deep)
                childAt(i).find(criteria, true, found);
        }
    }

    /**
     * The label: an element's name, a text or a comment.
     */
    public String toString() {
        return label;
    }
}
