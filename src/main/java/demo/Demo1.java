/*
 * Times one parse with the fastparser SAX1 SaxParser: a new parser gets a CommonDocumentHandler on
 * each call and then reads the file through a FileInputStream.
 */
package demo;

import com.japisoft.fastparser.sax.SaxParser;

import java.io.FileInputStream;

import org.xml.sax.InputSource;

public class Demo1 implements ParserTester {

    public void start(String file) throws Throwable {
        SaxParser parser =
                new SaxParser();
        parser.setDocumentHandler(new CommonDocumentHandler());
        parser.parse(
                new InputSource(
                        new FileInputStream(file)
                )
        );
    }
}
