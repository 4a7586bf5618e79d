/*
 * Cancellable task on its own thread, reporting an error or result.
 */
package app.diagram;

public interface BackgroundTask {

	Thread getThread();
	void cancel();
	boolean isCancelled();
	Throwable getError();
	app.task.TaskResult getResult();
	
}
