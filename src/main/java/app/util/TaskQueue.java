package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a task after the participants added to it, such as the view the task works in and the
 * tasks that follow it up.
 */
public class TaskQueue {

    private final List participants = new ArrayList();

    public TaskQueue() {
    }

    public void add(Object participant) {
        participants.add(participant);
    }

    public void execute(Task task) {
        throw new UnsupportedOperationException("to do: diagram view");
    }
}
