/*
 * Copies each Aluminum from the first list into the second and each Paper into the third, skipping
 * other objects.
 */
import java.util.ArrayList;

class Recycle {
    
    public Recycle(ArrayList b, ArrayList a, ArrayList p) {
        for (Object o : b) {
            if (o instanceof Aluminum) a.add(o);
            if (o instanceof Paper) p.add(o);
        }
    }

    private Trash lnkTrash;
}
