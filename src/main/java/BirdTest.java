import java.io.FileInputStream;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class BirdTest extends TestCase {

    /**
     * JUnit runs this before every test, so data.csv is reread from the working directory each
     * time. Errors are only printed, which leaves reader null and makes the tests fail.
     */
    public void setUp() {
        try {
            in = new FileInputStream("data.csv");
            reader = new BirdReader(in);
            reader.read();
            in.close();
        } catch (Exception ex) {
            System.err.println(ex);
        }
    }

    /**
     * Each test checks one row by index, so data.csv rows must stay in this order.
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

    public static Test suite() {
        return new TestSuite(BirdTest.class);
    }

    public static void main(java.lang.String[] args) {
        TestRunner.run(suite());
    }
    private FileInputStream in;
    private BirdReader reader;
}
