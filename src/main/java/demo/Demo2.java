/*
 * Times one parse with the Xerces SAXParser, using its SAX1 setDocumentHandler hook with the no-op
 * CommonDocumentHandler, on a new parser for each call.
 */
package demo;

import java.io.FileInputStream;

import org.xml.sax.InputSource;

public class Demo2 implements ParserTester {

    public void start(String file) throws Throwable {
        org.apache.xerces.parsers.SAXParser parser =
                new org.apache.xerces.parsers.SAXParser();
        parser.setDocumentHandler(new CommonDocumentHandler());
        parser.parse(
                new InputSource(
                        new FileInputStream(file)
                )
        );
    }
}
