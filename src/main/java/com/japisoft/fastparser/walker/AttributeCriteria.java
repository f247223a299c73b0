/*
 * Accepts a node of any type that holds an attribute with the given name, as stored, for example
 * p:k.
 */
package com.japisoft.fastparser.walker;

import com.japisoft.fastparser.node.SimpleNode;

public class AttributeCriteria implements Criteria {

    private String name;

    public AttributeCriteria(String name) {
        this.name = name;
    }

    public boolean accept(SimpleNode node) {
        return node.getAttribute(name, null) != null;
    }
}
