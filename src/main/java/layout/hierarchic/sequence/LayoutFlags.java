package layout.hierarchic.sequence;

/**
 * A leftover switch read as a condition; it is never set and stays false.
 */
class LayoutFlags {
    static boolean alternateFlow;
}
