/*
 * Drives a Parser with itself as the builder and turns the builder calls into SAX2 ContentHandler
 * events. A start tag's attributes arrive after openNode, so the element's start is held in
 * pending. It is sent by the next call that needs it: a child's openNode, text, or the element's
 * own close. Namespace declarations are reported at once through startPrefixMapping, so they come
 * before the startElement they belong to. Comments, line numbers and the builder options are
 * ignored, and no Document is produced.
 */
package com.japisoft.fastparser.sax;

import com.japisoft.fastparser.Parser;
import com.japisoft.fastparser.document.Document;
import com.japisoft.fastparser.document.DocumentBuilder;
import com.japisoft.fastparser.document.DocumentBuilderException;

import java.io.IOException;
import java.text.ParseException;
import java.util.Vector;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses an InputSource's byte stream into SAX2 events, as the Parser's builder.
 */
public class Sax2Parser implements DocumentBuilder {

    /**
     * Package-visible so SaxParser can swap in its adapter; the default DefaultHandler ignores
     * every event.
     */
    ContentHandler handler = new DefaultHandler();
    /** The uri, local name and qualified name of each open element. */
    private Vector open = new Vector();
    /** The open element whose start waits for its attributes, or null. */
    private String[] pending;
    /**
     * A single object is shared by all elements; openNode clears it only after the previous
     * pending start has been sent with it.
     */
    private AttributesImpl attributes = new AttributesImpl();

    public void setContentHandler(ContentHandler handler) {
        this.handler = handler;
    }

    public void parse(InputSource source) throws IOException, SAXException {
        Parser parser =
                new Parser();
        parser.setDocumentBuilder(this);
        // Only the source's byte stream is read, and Parser decodes it as UTF-8.
        parser.setInputStream(source.getByteStream());
        // startDocument is sent before any parsing; endDocument is sent only when parsing
        // succeeds.
        handler.startDocument();
        try {
            parser.parse();
        } catch (DocumentBuilderException | ParseException e) {
            // The message keeps the "Line N: " prefix from either exception.
            throw new SAXException(e.getMessage(), e);
        }
        handler.endDocument();
    }

    public void openNode(String prefix, String uri, String localName) throws DocumentBuilderException {
        // Sends the parent's pending start before its attributes are cleared and replaced by this
        // element's.
        send(null, null);
        attributes.clear();
        pending = new String[] { uri, localName, qName(prefix, localName) };
        // The same array serves as the pending start and as the stack entry later used for
        // endElement.
        open.add(pending);
    }

    public void setNameSpace(String prefix, String uri) throws DocumentBuilderException {
        try {
            // Sent while the element's start is still pending, so the mapping comes before its
            // startElement.
            handler.startPrefixMapping(prefix, uri);
        } catch (SAXException e) {
            throw new DocumentBuilderException(e.getMessage());
        }
    }

    public void setAttribute(String prefix, String uri, String localName, String value) {
        // Every attribute is typed CDATA.
        attributes.addAttribute(uri, localName, qName(prefix, localName), "CDATA", value);
    }

    public void closeNode(String prefix, String localName) throws DocumentBuilderException {
        // The names are not used; the element ended is the last one opened.
        closeNode();
    }

    public void closeNode() throws DocumentBuilderException {
        // For an empty tag the start is still pending, so send emits startElement and then
        // endElement at once, as for <p:e p:b='2'/>.
        send(null, (String[]) open.remove(open.size() - 1));
    }

    public void addTextNode(String text) throws DocumentBuilderException {
        // Text arrives untrimmed, since trimTextNode does nothing here.
        send(text, null);
    }

    /**
     * Sends the pending start, then the text or the end of the element named.
     */
    private void send(String text, String[] end) throws DocumentBuilderException {
        // The order is fixed: pending start, then characters, then end. pending is cleared so each
        // start is sent only once.
        try {
            if (pending != null)
                handler.startElement(pending[0], pending[1], pending[2], attributes);
            pending = null;
            if (text != null)
                handler.characters(text.toCharArray(), 0, text.length());
            if (end != null)
                handler.endElement(end[0], end[1], end[2]);
        } catch (SAXException e) {
            // Only the message is kept in the DocumentBuilderException.
            throw new DocumentBuilderException(e.getMessage());
        }
    }

    private static String qName(String prefix, String localName) {
        return prefix.length() == 0 ? localName : prefix + ":" + localName;
    }

    public void setCurrentLine(int line) {
    }

    public void setCheckForCloseTag(boolean check) {
    }

    public void trimTextNode(boolean trim) {
    }

    public void addCommentNode(String comment) {
    }

    public Document getDocument() {
        return null;
    }
}
