/*
 * Test that getNodeByCriteria applies to each candidate node.
 */
package com.japisoft.fastparser.walker;

import com.japisoft.fastparser.node.SimpleNode;

public interface Criteria {

    public boolean accept(SimpleNode node);
}
