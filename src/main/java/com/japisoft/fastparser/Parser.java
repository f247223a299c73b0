/*
 * Turns a UTF-8 byte stream into calls on a DocumentBuilder by reading the whole text into one
 * string and matching one markup token at a time from the current position. Callers set a stream,
 * optionally a builder, call parse, then getDocument. During parse a line counter advances after
 * each token. A text buffer collects text and references until the next markup token flushes it. A
 * stack keeps one saved namespace table per open element: startTag pushes, and endTag or an empty
 * tag pops, so the stack's size is also the nesting depth. The five named entities and numeric
 * character references are resolved in text and attribute values, but not in CDATA.
 */
package com.japisoft.fastparser;

import com.japisoft.fastparser.document.DefaultDocumentBuilder;
import com.japisoft.fastparser.document.Document;
import com.japisoft.fastparser.document.DocumentBuilder;
import com.japisoft.fastparser.document.DocumentBuilderException;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads XML from a UTF-8 stream into a DocumentBuilder, by default one that builds SimpleNodes.
 */
public class Parser {

    /** Groups: 1 comment, 2 CDATA, 3 end tag, 4 start tag, 5 its attributes, 6 "/" if empty. */
    private static final Pattern MARKUP = Pattern.compile("<!--(.*?)-->|<!\\[CDATA\\[(.*?)]]>|</([\\w:.-]+)\\s*>"
            + "|<([\\w:.-]+)((?:\\s+[\\w:.-]+\\s*=\\s*(?:\"[^<\"]*\"|'[^<']*'))*)\\s*(/?)>"
            + "|<\\?.*?\\?>|<!DOCTYPE[^\\[>]*(?:\\[.*?])?\\s*>|[^<&]+|&[^<&]*", Pattern.DOTALL);
    /**
     * Group 1 is the name, group 2 the opening quote, which \2 requires again to close the value,
     * and group 3 the raw value before references are resolved.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:.-]+)\\s*=\\s*([\"'])(.*?)\\2");
    /**
     * Group 1 holds the hex digits of a &#x..; reference, group 2 the digits of &#..;, and group 3
     * one of the five named entities. The last branch matches any other & run, so resolve can
     * reject it.
     */
    private static final Pattern REFERENCE = Pattern.compile("&(?:#x(\\w+)|#(\\w+)|(lt|gt|amp|quot|apos));|&[^;]*;?");

    private InputStream input;
    private DocumentBuilder builder;
    /**
     * One-based line on which the token being handled starts. Newlines are counted only after each
     * token is handled, so errors and setCurrentLine report where the token begins.
     */
    private int line;
    /** The prefixes in force, and those that each open element replaced. */
    private Hashtable namespaces;
    /**
     * Holds one saved table per open element, so it is empty outside the root; parse relies on
     * this to drop text there and to detect unclosed elements.
     */
    private Vector scopes = new Vector();

    /**
     * parse reads this stream to its end and closes it, so each call needs a fresh stream.
     */
    public void setInputStream(InputStream input) {
        this.input = input;
    }

    public void setDocumentBuilder(DocumentBuilder builder) {
        this.builder = builder;
    }

    /**
     * Returns whatever the builder built; this is null for builders that build no tree, such as
     * Sax2Parser.
     */
    public Document getDocument() {
        return builder.getDocument();
    }

    /**
     * Reads the whole stream and closes it; a ParseException names the line.
     */
    public void parse() throws IOException, ParseException, DocumentBuilderException {
        // The default builder is stored in the field, so later parse calls on this Parser reuse
        // it.
        if (builder == null)
            builder = new DefaultDocumentBuilder();
        String xml;
        try (InputStream in = input) {
            xml = new String(in.readAllBytes(), "UTF-8");
        }
        line = 1;
        namespaces = new Hashtable();
        // The empty prefix starts bound to the empty URI, so unprefixed names resolve without a
        // default namespace declaration; the xml prefix is predeclared, as the XML standard
        // reserves it.
        namespaces.put("", "");
        namespaces.put("xml", "http://www.w3.org/XML/1998/namespace");
        // Cleared here because the field outlives a parse that threw midway.
        scopes.clear();
        boolean rootRead = false;
        StringBuffer text = new StringBuffer();
        Matcher m = MARKUP.matcher(xml);
        // m.end() stays absolute within the whole string even with a region set, so it is the next
        // start position.
        for (int pos = 0; pos < xml.length(); pos = m.end()) {
            // lookingAt anchors the match at pos, so every character must belong to some token.
            // For example, the unquoted value in <b x=1/> matches no branch and fails here.
            if (!m.region(pos, xml.length()).lookingAt())
                throw error("Malformed markup");
            // CDATA content is appended raw, so &amp; inside it stays as typed.
            if (m.group(2) != null)
                text.append(m.group(2));
            else if (xml.charAt(pos) != '<')
                text.append(resolve(m.group()));
            else {
                // Any markup token ends the current text run, including a processing instruction
                // or DOCTYPE, which have no branch of their own below. The builder gets the
                // token's line before the pending text is flushed.
                builder.setCurrentLine(line);
                // Text outside the root element is not reported.
                if (!scopes.isEmpty() && text.length() > 0)
                    builder.addTextNode(text.toString());
                // Cleared even when the text is not reported, so text before or after the root
                // never reaches the next element.
                text.setLength(0);
                if (m.group(1) != null)
                    builder.addCommentNode(m.group(1));
                else if (m.group(3) != null)
                    endTag(m.group(3));
                else if (m.group(4) != null) {
                    rootRead = true;
                    // Group 6 is "/" for <b/> and empty otherwise; it is never null, since (/?)
                    // always takes part when group 4 matches.
                    startTag(m.group(4), m.group(5), m.group(6).length() > 0);
                }
            }
            for (int i = pos; i < m.end(); i++)
                if (xml.charAt(i) == '\n')
                    line++;
        }
        // rootRead catches inputs with no start tag at all, such as only a comment. A non-empty
        // scopes means an element is still open.
        if (!scopes.isEmpty() || !rootRead)
            throw error("The input ends before the root element");
    }

    private void startTag(String name, String attributes, boolean empty) throws ParseException, DocumentBuilderException {
        // The outer table is saved and a copy is edited, so declarations on this tag disappear
        // when it closes.
        scopes.add(namespaces);
        namespaces = new Hashtable(namespaces);
        Matcher a = ATTRIBUTE.matcher(attributes);
        // Declarations are collected first so the element's own name and its other attributes can
        // use a prefix declared on the same tag, as in <a xmlns:p='u' p:k='v'>.
        while (a.find())
            if (declared(a.group(1)) != null)
                namespaces.put(declared(a.group(1)), resolve(a.group(3)));
        // uri throws for an undeclared prefix, so <p:b/> without an xmlns:p in scope fails here.
        builder.openNode(prefix(name), uri(prefix(name)), localName(name));
        for (a.reset(); a.find(); ) {
            String prefix = prefix(a.group(1));
            // Declarations go to setNameSpace instead of becoming attributes. An unprefixed
            // attribute gets the empty URI rather than the default namespace.
            if (declared(a.group(1)) != null)
                builder.setNameSpace(declared(a.group(1)), resolve(a.group(3)));
            else
                builder.setAttribute(prefix, prefix.length() == 0 ? "" : uri(prefix), localName(a.group(1)), resolve(a.group(3)));
        }
        // An empty tag closes at once through the nameless closeNode, since there is no end-tag
        // name to compare.
        if (empty) {
            builder.closeNode();
            namespaces = (Hashtable) scopes.remove(scopes.size() - 1);
        }
    }

    private void endTag(String name) throws ParseException, DocumentBuilderException {
        // Guards the pop below; a stray end tag after the root has closed lands here.
        if (scopes.isEmpty())
            throw error("</" + name + "> closes no element");
        // The builder sees the end tag's names before the table is restored; checking that they
        // match the open element is left to the builder.
        builder.closeNode(prefix(name), localName(name));
        namespaces = (Hashtable) scopes.remove(scopes.size() - 1);
    }

    private String resolve(String text) throws ParseException {
        Matcher m = REFERENCE.matcher(text);
        StringBuffer resolved = new StringBuffer();
        while (m.find()) {
            // The index into the five names selects the character at the same index of the string
            // below; for example, amp is 2, giving &. For numeric and unknown references group 3
            // is null and indexOf gives -1.
            int entity = Arrays.asList("lt", "gt", "amp", "quot", "apos").indexOf(m.group(3));
            try {
                // quoteReplacement keeps a $ or \ produced by a numeric reference such as &#36;
                // from being read as a group reference.
                m.appendReplacement(resolved, Matcher.quoteReplacement(entity >= 0
                        ? "<>&\"'".substring(entity, entity + 1)
                        : new String(Character.toChars(m.group(1) != null
                                ? Integer.parseInt(m.group(1), 16) : Integer.parseInt(m.group(2))))));
            } catch (IllegalArgumentException e) {
                // Reached for an unknown name such as &foo;, where parseInt gets null. It is also
                // reached for bad digits such as &#xZZ; and for out-of-range code points, since
                // NumberFormatException is an IllegalArgumentException.
                throw error("Unknown entity " + m.group());
            }
        }
        m.appendTail(resolved);
        return resolved.toString();
    }

    private String uri(String prefix) throws ParseException {
        // Undeclared prefixes fail here; the empty prefix is always present because parse puts it
        // in the first table and every copy keeps it.
        if (!namespaces.containsKey(prefix))
            throw error("Unknown prefix " + prefix);
        return (String) namespaces.get(prefix);
    }

    /**
     * The prefix that an xmlns attribute declares, else null.
     */
    private static String declared(String attribute) {
        // xmlns gives "", the default namespace; xmlns:p gives p; any other name gives null.
        return attribute.equals("xmlns") ? "" : prefix(attribute).equals("xmlns") ? localName(attribute) : null;
    }

    private static String prefix(String name) {
        // Without a colon, indexOf is -1 and is clamped to 0, so the prefix is empty; a:b:c gives
        // a.
        return name.substring(0, Math.max(name.indexOf(':'), 0));
    }

    /**
     * Without a colon, indexOf + 1 is 0, so the whole name is returned; a:b:c gives b:c.
     */
    private static String localName(String name) {
        return name.substring(name.indexOf(':') + 1);
    }

    private ParseException error(String message) {
        // The error offset is always 0. The position appears only in the message, as "Line N: ",
        // which callers and tests match on.
        return new ParseException("Line " + line + ": " + message, 0);
    }
}
