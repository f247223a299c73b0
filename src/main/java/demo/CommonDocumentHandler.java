package demo;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * SAX1 handler whose callbacks all do nothing, so a benchmark using it measures the parser's own
 * work and not any event handling.
 */
public class CommonDocumentHandler implements DocumentHandler {

    public void characters(char[] chars, int i, int i1) throws SAXException {

    }

    public void endDocument() throws SAXException {

    }

    public void endElement(String s) throws SAXException {

    }

    public void ignorableWhitespace(char[] chars, int i, int i1) throws SAXException {

    }

    public void processingInstruction(String s, String s1) throws SAXException {

    }

    public void setDocumentLocator(Locator locator) {        

    }

    public void startDocument() throws SAXException {
        
    }

    public void startElement(String s, AttributeList attributeList) throws SAXException {

    }
}
