package app.layout;

/**
 * Helpers for the paths of links.
 */
public final class PathUtil {

    private PathUtil() {
    }

    /** Removes every bend point of the path. */
    public static void reset(PathLayout path) {
        path.clear();
    }
}
