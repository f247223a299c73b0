/*
 * Times one parse through JAXP, so the run uses whichever SAX implementation
 * SAXParserFactory.newInstance picks on the platform and classpath.
 */
package demo;

import java.io.FileInputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class Demo3 implements ParserTester {

    public void start(String file) throws Throwable {
        // The factory and parser are created again on each call, so their lookup time is part of
        // each timed pass.
        XMLReader r =
                SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        r.setContentHandler(new CommonContentHandler());
        r.parse(
                new InputSource(
                        new FileInputStream(file)
                )
        );
    }
}
