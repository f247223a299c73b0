/*
 * Times a single run of the fastparser Sax2Parser on the file named by the first argument, with no
 * content handler set, then prints the elapsed milliseconds.
 */
package demo;

import com.japisoft.fastparser.sax.Sax2Parser;

import java.io.FileInputStream;

import org.xml.sax.InputSource;

public class DemoSax2 {

    public static void main(String[] a) throws Throwable {

        System.out.println("Starting benchmark");

        // The start time is taken before the parser is built, so the reported figure includes
        // construction as well as parsing.
        long start =
                System.currentTimeMillis();

        Sax2Parser p =
                new Sax2Parser();

        System.out.println("Parsing " + a[0]);

        p.parse(
                new InputSource(
                        new FileInputStream(a[0])
                )
        );

        System.out.println("FastParser / SAX2 result");
        System.out.println("Elapsed time :" + (System.currentTimeMillis() - start) + " ms");

        // Exits the JVM explicitly once the result is printed.
        System.exit(0);
    }
}
