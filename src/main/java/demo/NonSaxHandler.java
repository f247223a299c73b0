package demo;

import com.japisoft.fastparser.document.Document;
import com.japisoft.fastparser.document.DocumentBuilder;
import com.japisoft.fastparser.document.DocumentBuilderException;

/**
 * DocumentBuilder that ignores every event, letting Demo5 time the fastparser core without
 * creating nodes.
 */
public class NonSaxHandler implements DocumentBuilder {
    public void setCurrentLine(int i) {
    }

    public void setCheckForCloseTag(boolean b) {
    }

    public void openNode(String s, String s1, String s2) throws DocumentBuilderException {
    }

    public void closeNode(String s, String s1) throws DocumentBuilderException {
    }

    public void closeNode() throws DocumentBuilderException {
    }

    public void setAttribute(String s, String s1, String s2, String s3) throws DocumentBuilderException {
    }

    public void setNameSpace(String s, String s1) {
    }

    public void addCommentNode(String s) {
    }

    public void addTextNode(String s) throws DocumentBuilderException {
    }

    /**
     * Always null because nothing is built; callers get no document from this builder.
     */
    public Document getDocument() {
        return null;
    }

    public void trimTextNode(boolean b) {
    }
}
