package app.util;

/**
 * Helpers for tasks.
 */
public final class Tasks {

    private Tasks() {
    }

    /** Wraps a task so that it runs as an animation. */
    public static Task animate(Task task) {
        throw new UnsupportedOperationException("to do: diagram view");
    }
}
