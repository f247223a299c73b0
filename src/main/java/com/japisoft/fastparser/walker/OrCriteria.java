/*
 * Accepts a node that either criterion accepts; second is not consulted when first accepts, and
 * nesting combines more than two.
 */
package com.japisoft.fastparser.walker;

import com.japisoft.fastparser.node.SimpleNode;

public class OrCriteria implements Criteria {

    private Criteria first;
    private Criteria second;

    public OrCriteria(Criteria first, Criteria second) {
        this.first = first;
        this.second = second;
    }

    public boolean accept(SimpleNode node) {
        return first.accept(node) || second.accept(node);
    }
}
