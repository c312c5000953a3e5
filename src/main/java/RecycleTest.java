/*
 * JUnit 3 tests for Recycle and Trash.sumValue. One sorts random items and checks that value is
 * conserved; one uses fixed items to check sorting order, skipping and pricing.
 */
import java.util.ArrayList;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class RecycleTest extends TestCase {

    public void setUp() {
        bin = new ArrayList();
        aluminumBin = new ArrayList();
        paperBin = new ArrayList();
    }

    public void test() {
        for (int i = 0; i < 30; ++i) {
            // Math.random() * 2 cast to int is 0 or 1, so each of the 30 items is Aluminum or
            // Paper at random.
            switch ((int)(Math.random() * 2)) {
            case 0:
                bin.add(new Aluminum(Math.random() * 100));
                break;
            case 1:
                bin.add(new Paper(Math.random() * 100));
                break;
            }
        }

        new Recycle(bin, aluminumBin, paperBin);
        // Every item lands in exactly one bin, so the bin totals add up to the whole, with 0.001
        // allowing for floating-point rounding.
        Assert.assertEquals(Trash.sumValue(bin.iterator()), 
                Trash.sumValue(aluminumBin.iterator()) + 
                Trash.sumValue(paperBin.iterator()), 0.001);
    }

    public void testSortAndValue() {
        Aluminum can = new Aluminum(10);
        Aluminum foil = new Aluminum(4);
        Paper sheet = new Paper(2);
        bin.add(can);
        // A String is in the bin to show that Recycle skips non-Trash objects; sumValue is never
        // called on this bin, since its cast would fail.
        bin.add("not trash");
        bin.add(sheet);
        bin.add(foil);

        new Recycle(bin, aluminumBin, paperBin);
        Assert.assertEquals(2, aluminumBin.size());
        Assert.assertSame(can, aluminumBin.get(0));
        Assert.assertSame(foil, aluminumBin.get(1));
        Assert.assertEquals(1, paperBin.size());
        Assert.assertSame(sheet, paperBin.get(0));
        // The Aluminum weights are 10 + 4 = 14, and sumValue multiplies each weight by the current
        // price.
        Assert.assertEquals(14 * Aluminum.val, Trash.sumValue(aluminumBin.iterator()), 0.001);
        Assert.assertEquals(2 * Paper.val, Trash.sumValue(paperBin.iterator()), 0.001);

        // The price is static and shared, so it reprices items already made; put it back after.
        double price = Aluminum.val;
        Aluminum.setValue(2);
        // A total weight of 14 at price 2 gives 28.
        Assert.assertEquals(28, Trash.sumValue(aluminumBin.iterator()), 0.001);
        Aluminum.setValue(price);
    }

    public static Test suite() {
        return new TestSuite(RecycleTest.class);
    }

    public static void main(java.lang.String[] args) {
        TestRunner.run(suite());
    }
    private ArrayList bin;
    private ArrayList aluminumBin;
    private ArrayList paperBin;
    private Recycle lnkRecycle;
}
