/**
 * Paper item priced per unit weight by one static rate that setValue changes for all instances.
 */
class Paper extends Trash {

    Paper(double weight) {
        super(weight);
    }

    double getValue() {
        return val;
    }

    static void setValue(double v) {
        val = v;
    }

    static double val = (float) 0.10;
}
