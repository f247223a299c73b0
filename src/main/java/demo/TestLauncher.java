/*
 * Runs every benchmark listed in the demo/tests.prop resource against one XML file. Each property
 * maps a display name to a ParserTester class name. The class is loaded by reflection and its
 * start method is timed repeatedly, with first, last and average times printed. A failing tester
 * is reported and the loop goes on to the next entry.
 */
package demo;

import java.util.Enumeration;
import java.util.Properties;

public class TestLauncher {

    /**
     * Maps test names to fully qualified ParserTester class names.
     */
    Properties p;
    String file;
    /**
     * Number of timed passes per tester.
     */
    int it;

    public TestLauncher(String xmlFile, String nbIt) throws Throwable {
        p = new Properties();
        // If the resource is absent the stream is null and load throws, so construction fails.
        p.load(ClassLoader.getSystemResourceAsStream("demo/tests.prop"));
        file = xmlFile;
        try {
            it = Integer.parseInt(nbIt);
        } catch (Throwable t) {
            // Any unparsable count, including null, falls back to 100 passes.
            it = 100;
        }
    }

    /**
     * Each pass times one start call in milliseconds. With it=3 and times 10, 4 and 5, it prints
     * first 10, last 5 and average 19/3 = 6 in integer division. The catch also covers it=0, where
     * the division throws and the loop produces an error line instead of an average.
     */
    private void test(ParserTester tester) {
        try {
            long global = 0;
            for (int i = 0; i < it; i++) {
                long start = System.currentTimeMillis();
                tester.start(file);
                long time = (System.currentTimeMillis() - start);
                // The else means that when it is 1, only the first time is printed.
                if (i == 0)
                    System.out.println("- First time :" + time + " ms");
                else
                if (i == it - 1)
                    System.out.println("- Last time :" + time + " ms");
                global += time;
            }
            System.out.println("- Average time : " + (global / it) + " ms");
        } catch (Throwable t) {
            System.out.println("Error : " + t.getMessage());
        }

    }

    public void start() throws Throwable {

        System.out.println("********* Starting Evaluation ************");

        // Properties is a Hashtable, so the tests run in no set order.
        Enumeration e = p.keys();

        while (e.hasMoreElements()) {
            String name =
                    (String) e.nextElement();
            String clazz =
                    p.getProperty(name);

            System.out.println("** Starting test for : " + name + "/" + clazz);

            try {
                // The class needs a public no-argument constructor and must implement
                // ParserTester; otherwise the failure is printed and the next test runs.
                test((ParserTester) Class.forName(clazz).newInstance());
            } catch (Throwable tt) {
                tt.printStackTrace();
                System.out.println("Can't use " + clazz);
            }
        }

        System.out.println("********* End of evaluation **************");
    }

    /**
     * Expects the XML file path and the pass count as the two arguments.
     */
    public static void main(String[] a) throws Throwable {
        new TestLauncher(a[0], a[1]).start();

    }
}
