/*
 * Keeps unfinished ContextAsyncTasks in sets grouped by a string key, so they can be cancelled one
 * group at a time or all together. add registers a shared TaskFinishedListener and records the
 * group key in the task's properties under the name held in key. When the task reports a result,
 * that listener reads the property back and calls remove. The map and sets are plain HashMap and
 * HashSet, so one instance must not be used from several threads at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.util.Ln;

/**
 * Holds running tasks grouped by key
 *
 */
public final class RunningTasks {

    /**
     * Property name under which add stores the group key; TaskFinishedListener reads this same
     * field, so both sides always agree on it.
     */
    String key = "__RunningTasksKey";

    private Map<String, Set<ContextAsyncTask<?>>> tasksByKey = new HashMap<>();

    /**
     * One listener serves every task, because it finds the group through each task's own
     * properties rather than through its own state.
     */
    private ResultListener listener =  new TaskFinishedListener(this);

    /**
     * add a task to map
     */
    public final void add(String pKey, final ContextAsyncTask pTask) {
        // A finished task is neither tracked nor given the listener; only tasks not yet finished
        // enter the map.
        if (pTask.isFinished()) {
            Ln.i("Ignore task add to RunningTasks because it's finished: %s", pTask);
        } else {
            pTask.addResultListener(listener);
            pTask.getProperties().put(key, pKey);
            addToGroup(pKey, pTask);
        }
    }

    private void addToGroup(String pKey, ContextAsyncTask pTask) {

        Set<ContextAsyncTask<?>> taskSet = tasksByKey.get(pKey);

        // Groups are created on the first add for their key, and remove and cancelGroup never
        // delete a key, so a group can stay mapped to an empty set.
        if (taskSet == null) {
            taskSet = new HashSet<>();
            tasksByKey.put(pKey, taskSet);
        }
        taskSet.add(pTask);
    }

    /**
     * removes a task from map
     */
    public final void remove(String pKey, final ContextAsyncTask<?> pTask) {
        // An unknown key or task is ignored; the group's set stays in the map even when it becomes
        // empty.
        Set<ContextAsyncTask<?>> taskSet = tasksByKey.get(pKey);
        if (taskSet != null) {
            taskSet.remove(pTask);
        }
    }

    public final void cancelAll() {
        // Only running tasks get cancel(); the rest are simply dropped from tracking by the clear
        // below.
        for (Map.Entry<String, Set<ContextAsyncTask<?>>> taks : tasksByKey.entrySet()) {
            for (final ContextAsyncTask<?> contextAsyncTask : taks.getValue()) {
                if (contextAsyncTask.isRunning()) {
                    contextAsyncTask.cancel();
                }
            }
        }
        // Unlike cancelGroup, this removes every key as well as its tasks.
        tasksByKey.clear();
    }

    public final void cancelGroup(String pKey) {
        Set<ContextAsyncTask<?>> taskSet = tasksByKey.get(pKey);

        if (taskSet != null) {
            for (final ContextAsyncTask<?> contextAsyncTask : taskSet) {
                if (contextAsyncTask.isRunning()) {
                    contextAsyncTask.cancel();
                }
            }
            // The key stays mapped to an empty set, which hasRunningTasks treats as holding no
            // tasks.
            taskSet.clear();
        }
    }

    public final boolean hasRunningTasks() {

        // Becomes true as soon as any group holds a task, whether or not that task is running;
        // e.g. groups a={} and b={t} give true, and a={} alone gives false.
        boolean ret = false;

        for (Map.Entry<String, Set<ContextAsyncTask<?>>> entry : tasksByKey.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    public final List<ContextAsyncTask<?>> getAllTasks() {
        // Returns a new list, so changing it does not affect the groups; its order follows HashMap
        // and HashSet iteration and is unspecified.
        List<ContextAsyncTask<?>> all = new ArrayList<>();
        for (Map.Entry<String, Set<ContextAsyncTask<?>>> tasks : tasksByKey.entrySet()) {
            for (final ContextAsyncTask<?> contextAsyncTask : tasks.getValue()) {
                all.add(contextAsyncTask);
            }
        }
        return all;
    }
}
