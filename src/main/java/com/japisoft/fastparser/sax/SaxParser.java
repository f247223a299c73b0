/*
 * Replaces the inherited SAX2 handler with an adapter that forwards each event to a SAX1
 * DocumentHandler, so Sax2Parser's parse drives SAX1 callbacks. Elements and attributes are
 * reported by qualified name only. URIs, local names and prefix mappings are dropped, the last
 * because DefaultHandler ignores startPrefixMapping.
 */
package com.japisoft.fastparser.sax;

import org.xml.sax.Attributes;
import org.xml.sax.DocumentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributeListImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses into SAX1 events, by qualified name.
 */
public class SaxParser extends Sax2Parser {

    public void setDocumentHandler(DocumentHandler documentHandler) {
        // Shares the field with setContentHandler, so whichever of the two is called last decides
        // the handler.
        handler = new DefaultHandler() {
            public void startDocument() throws SAXException {
                documentHandler.startDocument();
            }

            public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                // A new list is made per element, copying the qualified name, type and value of
                // each attribute. It never holds xmlns declarations, since Parser does not pass
                // them as attributes.
                AttributeListImpl list = new AttributeListImpl();
                for (int i = 0; i < attributes.getLength(); i++)
                    list.addAttribute(attributes.getQName(i), attributes.getType(i), attributes.getValue(i));
                documentHandler.startElement(qName, list);
            }

            public void characters(char[] text, int start, int length) throws SAXException {
                documentHandler.characters(text, start, length);
            }

            public void endElement(String uri, String localName, String qName) throws SAXException {
                documentHandler.endElement(qName);
            }

            public void endDocument() throws SAXException {
                documentHandler.endDocument();
            }
        };
    }
}
