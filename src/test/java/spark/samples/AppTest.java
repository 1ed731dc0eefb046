/*
 * Runs App.main on a local Spark master and checks the one line it prints to standard output.
 */
package spark.samples;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AppTest {
    @Test
    public void printsCountsForExample() throws Exception {
        // Spark picks up spark.* system properties, so the job runs in-process without a cluster.
        System.setProperty("spark.master", "local");
        System.setProperty("spark.driver.host", "localhost");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            App.main(new String[0]);
        } finally {
            // Restores the real stdout even if main throws, so later output is not lost.
            System.setOut(stdout);
        }
        assertEquals("Lines with Lorem: 2, blank lines : 1", out.toString("UTF-8").trim());
    }
}
