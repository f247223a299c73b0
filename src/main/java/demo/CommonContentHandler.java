package demo;

import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX2 twin of CommonDocumentHandler: DefaultHandler's callbacks all do nothing.
 */
public class CommonContentHandler extends DefaultHandler {
}
