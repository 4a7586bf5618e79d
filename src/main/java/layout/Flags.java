package layout;

/**
 * A leftover switch read as a condition; it is never set and stays false.
 */
class Flags {
    static boolean enabled;
}
