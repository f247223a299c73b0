/*
 * Checked exception a builder throws to stop parse; parse passes it up with its message unchanged.
 */
package com.japisoft.fastparser.document;

public class DocumentBuilderException extends Exception {

    public DocumentBuilderException(String message) {
        super(message);
    }
}
