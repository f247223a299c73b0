/*
 * Each benchmark implements this contract: one start call parses the named file once.
 */
package demo;

public interface ParserTester {

    public void start(String file) throws Throwable;

}
