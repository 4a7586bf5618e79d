package graphlib.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorting helpers.
 */
public final class Sorting {

    private Sorting() {
    }

    /** Sorts the list in place; equal elements keep their order. */
    public static void sort(List list, Comparator comparator) {
        Collections.sort(list, comparator);
    }
}
