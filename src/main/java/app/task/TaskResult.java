package app.task;

/**
 * What a finished background task produced.
 */
public interface TaskResult {
}
