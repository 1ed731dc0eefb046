/*
 * Loads a bundled text resource, splits it into lines and runs two Spark count jobs over a single
 * partition, printing how many lines contain "Lorem" and how many are empty; the Java context
 * wraps the session's own context, so both share one driver.
 */
package spark.samples;

import com.google.common.base.Charsets;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.io.IOUtils;
import org.apache.spark.api.java.JavaRDD;
import org.apache.spark.api.java.JavaSparkContext;
import org.apache.spark.api.java.function.Function;
import org.apache.spark.sql.SparkSession;

public class App {
    public static void main(String[] args) throws IOException {

        // Read the sample text from the classpath
        String content;
        // requireNonNull turns a missing resource into an immediate NullPointerException.
        try (InputStream in = Objects.requireNonNull(App.class.getClassLoader().getResourceAsStream("example.txt"))) {
            content = IOUtils.toString(in, Charsets.UTF_8);
        }
        SparkSession spark = SparkSession.builder().appName("Simple Application").getOrCreate();
        // Create JavaSparkContext for the rest of our code
        try (JavaSparkContext jsc = new JavaSparkContext(spark.sparkContext())) {
            List<String> list = new ArrayList<>();
            // \R treats \r\n as one break; split drops trailing empty strings, so blank lines at
            // the end are not counted.
            list.addAll(Arrays.asList(content.split("\\R")));

            JavaRDD<String> lines = jsc.parallelize(list, 1);

            // The intersection cast makes the lambda Serializable so Spark can ship it to
            // executors; lines is not cached, so each count rescans the list.
            long numLorem = lines.filter((Function<String, Boolean> & Serializable) line -> line.contains("Lorem")).count();
            long numBlank = lines.filter((Function<String, Boolean> & Serializable) line -> line.equals("")).count();

            System.out.println("Lines with Lorem: " + numLorem + ", blank lines : " + numBlank);
        }
        spark.stop();
    }
}
