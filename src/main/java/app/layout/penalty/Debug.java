package app.layout.penalty;

/**
 * Debug switch of the router; it stays false.
 */
final class Debug {

    static boolean debug;

    private Debug() {
    }
}
