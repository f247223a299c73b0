/*
 * Tests the parser both in-process and by running whole programs in a child JVM on temporary XML
 * files. file writes the XML with Files.writeString, which uses UTF-8 and so matches how Parser
 * decodes it. run returns a program's merged output with its exit code appended, so expectations
 * end in 0 or 1. The in-process tests cover references, CDATA, namespaces, trimming, line-numbered
 * errors, criteria searches, and SAX1 and SAX2 events.
 */
package demo;

import com.japisoft.fastparser.Parser;
import com.japisoft.fastparser.document.DefaultDocumentBuilder;
import com.japisoft.fastparser.node.SimpleNode;
import com.japisoft.fastparser.sax.Sax2Parser;
import com.japisoft.fastparser.sax.SaxParser;
import com.japisoft.fastparser.walker.TextCriteria;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

import org.dom4j.Element;
import org.dom4j.io.SAXContentHandler;
import org.junit.Test;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.InputSource;

import static org.junit.Assert.*;

public class ProgramsTest {

    static String file(String xml) throws Exception {
        return Files.writeString(Files.createTempFile("test", ".xml"), xml).toString();
    }

    /** Runs a program in a child JVM, as it may call System.exit: what it printed, then its exit code. */
    static String run(String main, String xml) throws Exception {
        // Standard error is merged into the captured output, so error text is matched too.
        Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), main, file(xml), "2")
                .redirectErrorStream(true).start();
        // All output is read before waitFor, which keeps the child from blocking on a full pipe.
        return new String(p.getInputStream().readAllBytes()) + p.waitFor();
    }

    static SimpleNode parse(Parser p, String xml) throws Exception {
        // Parser closes this stream after reading it.
        p.setInputStream(new FileInputStream(file(xml)));
        p.parse();
        return (SimpleNode) p.getDocument().getRoot();
    }

    static String list(Enumeration e) {
        // A node's toString is its label, so the result reads like [x, c, p:b].
        return Collections.list(e).toString();
    }

    @Test
    public void launcherTimesAllSixTesters() throws Exception {
        String out = run("demo.TestLauncher", "<a x='1'>t</a>");
        // split gives one more piece than there are occurrences, since the output ends with the
        // exit code; 7 pieces means the phrase appeared 6 times.
        assertEquals(out, 7, out.split("- Average time").length);
        assertFalse(out, out.matches("(?s).*(Error|Can't use).*"));
    }

    @Test
    public void testsPrintsEachSearch() throws Exception {
        assertEquals("V1:1\nV2:test Good\nSearch b:\n-b\n-b\nSearch id:\n-b\nSearch text BB:\n-BB\n"
                        + "Search b ou c\n-c\n-b\n-b\n0",
                run("test.Tests", "<a v1='1'><c><b id='x'>BB</b><b/></c></a>"));
    }

    @Test
    public void demoSax2ParsesOrNamesTheLine() throws Exception {
        assertTrue(run("demo.DemoSax2", "<a/>").matches("(?s).*FastParser / SAX2 result\nElapsed time :.*0"));
        assertTrue(run("demo.DemoSax2", "<a>\n<b x=1/></a>").matches("(?s).*Line 2.*1"));
    }

    @Test
    public void readsMarkupIntoASwingTree() throws Exception {
        Parser p = new Parser();
        p.setDocumentBuilder(new DefaultDocumentBuilder(SwingNodeFactory.getFactory()));
        // The processing instruction, the DOCTYPE with its internal subset, and the comment before
        // the root produce no node.
        SimpleNode a = parse(p, "<?xml version='1.0'?><!DOCTYPE a [<!ENTITY e 'x'>]><!--out-->"
                + "<a xmlns:p='u' p:k='&lt;&#65;&#x42;'> x &amp; <![CDATA[<y>&amp;]]> <!--c--><p:b/>\n </a>");
        // &lt; gives <, &#65; gives A, and &#x42; gives B, since 0x42 is 66.
        assertEquals("<AB", a.getAttribute("p:k", null));
        // " x ", "&amp; " and the CDATA run join in one buffer until <!--c-->. Trimming then gives
        // x & <y>&amp;, with the CDATA's &amp; left unresolved. The trailing "\n " trims to
        // nothing and is dropped.
        assertEquals("[x & <y>&amp;, c, p:b]", list(a.getAllChild()));
        // The cast requires the factory's nodes to be TreeNodes as well as SimpleNodes.
        TreeNode t = (TreeNode) a;
        assertSame(t, t.getChildAt(2).getParent());
        assertEquals(2, t.getIndex(t.getChildAt(2)));
        assertTrue(t.getChildAt(2).isLeaf() && !t.isLeaf());
    }

    @Test
    public void errorsNameTheLine() {
        for (String xml : new String[] { "<a>\n<b></a>", "<a>\n<b/>", "<a>\n&foo;</a>", "<a>\n<b x=1/></a>",
                "<a>\n<p:b/></a>" })
            try {
                parse(new Parser(), xml);
                // fail throws an AssertionError, which is not an Exception, so it escapes the
                // catch below and fails the test.
                fail(xml);
            } catch (Exception e) {
                // Each input goes wrong on its second line: a mismatched end tag, an element still
                // open at the end, an unknown entity, an unquoted value, and an undeclared prefix.
                assertTrue(e.getMessage(), e.getMessage().startsWith("Line 2: "));
            }
    }

    @Test
    public void criteriaPickByTypeAndDepth() throws Exception {
        SimpleNode a = parse(new Parser(), "<a><b>c</b><c><b/></c></a>");
        // A shallow search sees only a's children, so the b inside c is missed.
        assertEquals("[b]", list(a.getNodeByName("b", false)));
        // The text c inside b is not a tag node, so only the element c matches.
        assertEquals("[c]", list(a.getNodeByName("c", true)));
        assertEquals("[c]", list(a.getNodeByCriteria(new TextCriteria("c"), true)));
    }

    @Test
    public void saxEvents() throws Exception {
        // The same file is read twice, each time through a new stream, since parse closes the
        // stream.
        String xml = file("<r xmlns='u' xmlns:p='v' a='1'><p:e p:b='2'/>t</r>");
        SAXContentHandler sax2 = new SAXContentHandler();
        Sax2Parser p2 = new Sax2Parser();
        p2.setContentHandler(sax2);
        p2.parse(new InputSource(new FileInputStream(xml)));
        Element r = sax2.getDocument().getRootElement();
        // The prefix mappings reach dom4j as declarations on r, and the empty p:e arrives as a
        // start and end pair that dom4j serializes as an empty element.
        assertEquals("<r xmlns=\"u\" xmlns:p=\"v\" a=\"1\"><p:e p:b=\"2\"/>t</r>", r.asXML());
        StringBuffer sax1 = new StringBuffer();
        SaxParser p1 = new SaxParser();
        p1.setDocumentHandler(new HandlerBase() {
            public void startElement(String name, AttributeList a) {
                // Only the first attribute is printed; once xmlns declarations are excluded, each
                // element here has exactly one.
                sax1.append("<" + name + " " + a.getName(0) + "=" + a.getValue(0) + ">");
            }

            public void characters(char[] c, int start, int length) {
                sax1.append(c, start, length);
            }

            public void endElement(String name) {
                sax1.append("</" + name + ">");
            }
        });
        p1.parse(new InputSource(new FileInputStream(xml)));
        // SAX1 sees no xmlns attributes, and an explicit end for the empty p:e.
        assertEquals("<r a=1><p:e p:b=2></p:e>t</r>", sax1.toString());
    }
}
