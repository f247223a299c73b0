/*
 * Accepts text nodes, type 0, whose whole label equals the string; with the default builder's
 * trimming, that label is the trimmed text.
 */
package com.japisoft.fastparser.walker;

import com.japisoft.fastparser.node.SimpleNode;

public class TextCriteria implements Criteria {

    private String text;

    public TextCriteria(String text) {
        this.text = text;
    }

    public boolean accept(SimpleNode node) {
        return node.getType() == 0 && text.equals(node.toString());
    }
}
