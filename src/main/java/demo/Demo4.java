/*
 * Times one parse with dom4j's SAXReader, which builds a full document tree that is then dropped.
 */
package demo;

import java.io.FileInputStream;

import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

public class Demo4 implements ParserTester {

    public void start(String file) throws Throwable {
        new SAXReader().read(
                new InputSource(
                        new FileInputStream(file)
                )
        );
    }
}
