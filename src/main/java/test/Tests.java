/*
 * Parses the file named by the first argument with the fastparser Parser and takes the root
 * element as a SimpleNode. It then tries the node API: two attribute lookups and four searches, by
 * name, by attribute criteria, by text criteria and with an OrCriteria joining two name criteria.
 * Each search returns an Enumeration, and each result is printed through its toString.
 */
package test;

import com.japisoft.fastparser.Parser;
import com.japisoft.fastparser.node.SimpleNode;
import com.japisoft.fastparser.walker.AttributeCriteria;
import com.japisoft.fastparser.walker.NodeNameCriteria;
import com.japisoft.fastparser.walker.OrCriteria;
import com.japisoft.fastparser.walker.TextCriteria;

import java.io.FileInputStream;
import java.util.Enumeration;

public class Tests {

    public Tests() {

    }

    public static void main(String[] a) throws Throwable {
        Parser p =
                new Parser();
        p.setInputStream(new FileInputStream(a[0]));
        p.parse();

        SimpleNode n =
                (SimpleNode) p.getDocument().getRoot();

        // Each lookup passes a second string along with the attribute name, and the printed label
        // shows which key was asked for.
        System.out.println("V1:" + n.getAttribute("v1", "test Bad"));
        System.out.println("V2:" + n.getAttribute("v2", "test Good"));

        System.out.println("Search b:");

        // The same true flag is passed to all four searches on the root.
        Enumeration e =
                n.getNodeByName("b", true);

        while (e.hasMoreElements()) {
            System.out.println("-" + e.nextElement());
        }

        System.out.println("Search id:");

        // Builds the criteria object from the attribute name id, with no value given.
        e = n.getNodeByCriteria(new AttributeCriteria("id"), true);
        while (e.hasMoreElements()) {
            System.out.println("-" + e.nextElement());
        }

        System.out.println("Search text BB:");

        e = n.getNodeByCriteria(new TextCriteria("BB"), true);
        while (e.hasMoreElements()) {
            System.out.println("-" + e.nextElement());
        }

        System.out.println("Search b ou c");

        // Combines two NodeNameCriteria in an OrCriteria, so one search covers both names.
        e = n.getNodeByCriteria(
                new OrCriteria(
                        new NodeNameCriteria("b"),
                        new NodeNameCriteria("c")
                ),
                true
        );
        while (e.hasMoreElements()) {
            System.out.println("-" + e.nextElement());
        }

        // Exits the JVM explicitly once every search has been printed.
        System.exit(0);
    }
}
