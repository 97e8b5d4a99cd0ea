package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskQueue {
    /**
     * Kept in insertion order, which decides which enabled task counts as first.
     */
    private List<StatefulLoader> tasks = new ArrayList();

    /**
     * Duplicates are not filtered, so one task added twice can be reset twice per run.
     */
    public final void addTask(StatefulLoader task) {
        tasks.add(task);
    }

    // Resets the first enabled task and every later enabled task that reports being done
    public final void runTasks() {
        boolean first = true;
        StatefulLoader task;
        for (Iterator<StatefulLoader> it = tasks.iterator(); it.hasNext(); ) {
            task = it.next();
            if (task.isEnabled()) {
                if (first || task.isDone()) {
                    first = false;
                    task.reset();
                }
            }
        }
    }
}
