package com.japisoft.fastparser.node;

/**
 * What a builder calls to join nodes into a tree.
 */
public interface MutableNode {

    public void addNode(MutableNode child);

    public void setAttribute(String name, String value);
}
