/*
 * Times one parse with the fastparser Sax2Parser: each start call builds a new parser, attaches a
 * CommonContentHandler, then parses the file through a FileInputStream.
 */
package demo;

import com.japisoft.fastparser.sax.Sax2Parser;

import java.io.FileInputStream;

import org.xml.sax.InputSource;

public class Demo0 implements ParserTester {

    public void start(String file) throws Throwable {
        Sax2Parser parser =
                new Sax2Parser();
        parser.setContentHandler(new CommonContentHandler());
        parser.parse(
                new InputSource(
                        new FileInputStream(file)
                )
        );
    }
}
