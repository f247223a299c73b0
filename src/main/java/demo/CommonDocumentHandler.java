/*
 * Provides a SAX1 DocumentHandler whose callbacks all return at once without storing anything.
 * Demo1 and Demo2 register it, so their timed runs cover the parser's own work and not any
 * handling of the events.
 */
package demo;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class CommonDocumentHandler implements DocumentHandler {

    /**
     * The chars buffer is only valid for start..start+length during this call, and the slice is
     * dropped here.
     */
    public void characters(char[] chars, int start, int length) throws SAXException {

    }

    public void endDocument() throws SAXException {

    }

    public void endElement(String name) throws SAXException {

    }

    public void ignorableWhitespace(char[] chars, int start, int length) throws SAXException {

    }

    public void processingInstruction(String target, String data) throws SAXException {

    }

    /**
     * The locator is ignored, so no line or column data is kept for the later callbacks.
     */
    public void setDocumentLocator(Locator locator) {        

    }

    public void startDocument() throws SAXException {
        
    }

    public void startElement(String name, AttributeList attributeList) throws SAXException {

    }
}
