/*
 * JUnit 3 tests for BirdReader: four tests check the first rows parsed from data.csv, and two more
 * feed in-memory or failing streams to check the parsing rules and error handling without the
 * file.
 */
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class BirdTest extends TestCase {

    /**
     * JUnit calls this before every test on a fresh instance, so data.csv, found relative to the
     * working directory, is parsed anew each time. Exceptions are only printed. A missing file
     * leaves reader null and a bad line leaves it partly filled, so the tests then fail on get
     * instead.
     */
    public void setUp() {
        try {
            in = new FileInputStream("data.csv");
            reader = new BirdReader(in);
            try {
                reader.read();
            } finally {
                // Closing in finally releases the file even when read throws.
                in.close();
            }
        } catch (Exception ex) {
            System.err.println(ex);
        }
    }

    /**
     * Rows are checked by index, so the tests rely on the line order in data.csv and on it having
     * no header line, since a header's size column would not parse as an integer.
     */
    public void test1() {
        Assert.assertEquals(reader.get(0).name, "Oriolus oriolus");
        Assert.assertEquals(reader.get(0).size, Integer.valueOf("24"));
        Assert.assertEquals(reader.get(0).able_to_fly, Boolean.valueOf("true"));
        Assert.assertEquals(reader.get(0).able_to_swim, Boolean.valueOf("false"));
    }

    public void test2() {
        Assert.assertEquals(reader.get(1).name, "Alectoris rufa");
        Assert.assertEquals(reader.get(1).size, Integer.valueOf("34"));
        Assert.assertEquals(reader.get(1).able_to_fly, Boolean.valueOf("true"));
        Assert.assertEquals(reader.get(1).able_to_swim, Boolean.valueOf("false"));
    }

    public void test3() {
        Assert.assertEquals(reader.get(2).name, "Anas platyrhynchos");
        Assert.assertEquals(reader.get(2).size, Integer.valueOf("58"));
        Assert.assertEquals(reader.get(2).able_to_fly, Boolean.valueOf("true"));
        Assert.assertEquals(reader.get(2).able_to_swim, Boolean.valueOf("true"));
    }

    public void test4() {
        Assert.assertEquals(reader.get(3).name, "Accipiter nisus"); 
        Assert.assertEquals(reader.get(3).size, Integer.valueOf("38"));
        Assert.assertEquals(reader.get(3).able_to_fly, Boolean.valueOf("true"));
        Assert.assertEquals(reader.get(3).able_to_swim, Boolean.valueOf("false"));
    }

    /**
     * Reads from memory: an escaped comma stays in the name, "yes" is false, "TRUE" is true once
     * the trailing '\r' is trimmed, and a last line without a newline is read.
     */
    public void testReadRules() {
        // The source text \\, puts a backslash before the comma in the bytes, and process_line
        // drops the backslash while keeping the comma.
        BirdReader r = new BirdReader(new ByteArrayInputStream(
                "Pica\\, pica,45,yes,TRUE\r\nCorvus corax,64,true,false".getBytes()));
        r.read();
        Assert.assertEquals(2, r.size());
        Assert.assertEquals("Pica, pica", r.get(0).name);
        Assert.assertEquals(Boolean.FALSE, r.get(0).able_to_fly);
        Assert.assertEquals(Boolean.TRUE, r.get(0).able_to_swim);
        Assert.assertEquals("Corvus corax", r.get(1).name);
        Assert.assertEquals(Integer.valueOf(64), r.get(1).size);
    }

    /**
     * An I/O error while reading is thrown, not taken for the end of the data.
     */
    public void testReadError() {
        // Every read throws, so read() must surface the IOException instead of finishing with zero
        // birds.
        BirdReader r = new BirdReader(new InputStream() {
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

    /**
     * Collects every public method whose name starts with test.
     */
    public static Test suite() {
        return new TestSuite(BirdTest.class);
    }

    public static void main(java.lang.String[] args) {
        TestRunner.run(suite());
    }
    private FileInputStream in;
    private BirdReader reader;
}
