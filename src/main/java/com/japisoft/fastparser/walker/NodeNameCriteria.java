/*
 * Accepts tag nodes, type 1, whose label equals the name, so a text node with the same string is
 * skipped.
 */
package com.japisoft.fastparser.walker;

import com.japisoft.fastparser.node.SimpleNode;

public class NodeNameCriteria implements Criteria {

    private String name;

    public NodeNameCriteria(String name) {
        this.name = name;
    }

    public boolean accept(SimpleNode node) {
        return node.getType() == 1 && name.equals(node.toString());
    }
}
