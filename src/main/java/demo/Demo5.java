/*
 * Times one parse with the fastparser Parser's own builder interface instead of SAX, with a
 * NonSaxHandler receiving the events.
 */
package demo;

import com.japisoft.fastparser.Parser;

import java.io.FileInputStream;

public class Demo5 implements ParserTester {

    public void start(String file) throws Throwable {
        Parser p = new Parser();
        // The builder and the input stream are both set before parse, which reads from the stream
        // that was set.
        p.setDocumentBuilder(new NonSaxHandler());
        p.setInputStream(new FileInputStream(file));
        p.parse();
    }
}
