/*
 * Orders ints, doubles and Comparable objects by sign of result, with null placed before any
 * value.
 */
package app.util;

/**
 * Three-way comparisons for sorting.
 */
public final class Comparisons {

    private Comparisons() {
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compareDoubles(double a, double b) {
        // Unlike <, Double.compare puts NaN after every other value and -0.0 before 0.0.
        return Double.compare(a, b);
    }

    /** Compares two Comparable values; null sorts first. */
    public static int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        // Both are non-null here; a non-Comparable a fails with ClassCastException.
        return ((Comparable) a).compareTo(b);
    }
}
