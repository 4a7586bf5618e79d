package app.util;

/**
 * Helpers for tasks.
 */
public final class Tasks {

    private Tasks() {
    }

    /**
     * Wraps a task so that it runs as an animation: over the task's duration, starting slowly and
     * ending slowly.
     */
    public static Task animate(final Task task) {
        return new Task() {
            public long getDuration() {
                return task.getDuration();
            }

            public void initAnimation() {
                task.initAnimation();
            }

            public void calcFrame(double t) {
                task.calcFrame(t * t * (3 - 2 * t));
            }

            public void disposeAnimation() {
                task.disposeAnimation();
            }
        };
    }
}
