package app.util;

/**
 * A piece of work that a {@link TaskQueue} runs.
 */
public interface Task {
}
