/*
 * Base for recyclable items that hold a weight while subclasses supply a per-weight price.
 * sumValue totals weight times price over an iterator and prints each item and the sum.
 */
import java.util.Iterator;

public abstract class Trash {
    
    Trash(double weight) {
        this.weight = weight;
    }
    
    abstract double getValue();
    
    double getWeight() {
        return weight;
    }
    
    /**
     * Elements must be Trash or the cast throws; an empty iterator returns 0.
     */
    static double sumValue(Iterator i) {
        Trash lnkTrash;
        double sum = 0;

        while (i.hasNext()) {
            lnkTrash = (Trash) i.next();
            sum += lnkTrash.getWeight() * lnkTrash.getValue();
            System.out.println("weight of " + lnkTrash.getClass().getName() + " = " + lnkTrash.getWeight());
        }
        
        System.out.println("Total value = " + sum);
        
        return sum;
    }
    
    private double weight;
}
