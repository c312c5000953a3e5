/*
 * JUnit 3 tests for BookReader: two tests check the first rows parsed from data.csv, and one
 * checks that a failing stream raises an error.
 */
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class BookTest extends TestCase {
    
    /**
     * Runs before each test on a fresh instance. A missing or unparsable data.csv is only printed,
     * so the tests then fail with a null reader or a missing row.
     */
    public void setUp() {
        try {
            in = new FileInputStream("data.csv");
            reader = new BookReader(in);
            try {
                reader.read();
            } finally {
                // Closed in finally so the file is released even if parsing throws.
                in.close();
            }
        } catch (Exception ex) {
            System.err.println(ex);
        }
    }
    
    public void test1() {
        Assert.assertEquals(reader.get(0).title, "Programming Ruby: The Pragmatic Programmers' Guide");
        // The author contains a comma, so data.csv must quote or escape it for it to stay one
        // field.
        Assert.assertEquals(reader.get(0).author, "Dave Thomas, Andy Hunt");
        Assert.assertEquals(reader.get(0).size, Integer.valueOf("564"));
        Assert.assertEquals(reader.get(0).price, Float.valueOf("31.40"));
    }

    public void test2() {
        Assert.assertEquals(reader.get(1).title, "The Ruby Way");
        Assert.assertEquals(reader.get(1).author, "Hal Fulton");
        Assert.assertEquals(reader.get(1).size, Integer.valueOf("600"));
        Assert.assertEquals(reader.get(1).price, Float.valueOf("27.99"));
    }

    /**
     * An I/O error while reading is thrown, not taken for the end of the data.
     */
    public void testReadError() {
        // The stream throws on its first read, which read() must pass on as UncheckedIOException.
        BookReader r = new BookReader(new InputStream() {
            public int read() throws IOException {
                throw new IOException("read failed");
            }
        });
        try {
            r.read();
            Assert.fail("read error was dropped");
        } catch (UncheckedIOException expected) {
        }
    }

    public static Test suite() {
        return new TestSuite(BookTest.class);
    }
    
    public static void main(java.lang.String[] args) {
        TestRunner.run(suite());
    }
    private FileInputStream in;
    private BookReader reader;
}
