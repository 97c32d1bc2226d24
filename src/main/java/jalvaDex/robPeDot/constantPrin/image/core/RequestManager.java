/*
 * Tracks the image-load tasks that have been handed to the config's executor, and the list id last
 * attached to each view target. submitTask registers a task under the list's lock and then starts
 * it, and removeTask drops it. isTaskRunning and countTasksByTag scan that list by the request's
 * key prefix. isTaskRunning also matches the tag, and can move a running task's result to another
 * target. Ids pass through String.valueOf, so a null id becomes "null" and matches a task whose
 * key prefix is also null.
 */
package jalvaDex.robPeDot.constantPrin.image.core;

import jalvaDex.robPeDot.constantPrin.image.core.target.ViewTarget;
import jalvaDex.robPeDot.constantPrin.image.download.CacheConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the ViewLoader's tasks on the config's executor and keeps which task list each view belongs to.
 */
class RequestManager {

    private final CacheConfig config;
    private final List<LoadTask> tasks = new ArrayList<>();
    /**
     * Keyed by targetHashCode, so two targets with the same hash share one entry and the later
     * attachTarget overwrites the earlier id; the synchronized wrapper lets puts and gets come
     * from different threads.
     */
    private final Map<Integer, String> targetTags = Collections.synchronizedMap(new HashMap<Integer, String>());

    RequestManager(CacheConfig config) {
        this.config = config;
    }

    /** True when a task of list id loads path; that task then reports to target. */
    boolean isTaskRunning(String id, String path, ViewTarget target) {
        synchronized (tasks) {
            for (LoadTask task : tasks) {
                if (String.valueOf(id).equals(String.valueOf(task.request.getKeyPrefix()))
                        && String.valueOf(path).equals(task.request.getTag())) {
                    if (target != null) {
                        // Hands the existing load over to this target, so the newest view for the
                        // same list and path gets the result instead of a second task being
                        // started.
                        task.target = target;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    int countTasksByTag(String tag) {
        int count = 0;
        synchronized (tasks) {
            for (LoadTask task : tasks) {
                if (String.valueOf(tag).equals(String.valueOf(task.request.getKeyPrefix()))) {
                    count++;
                }
            }
        }
        return count;
    }

    void attachTarget(ViewTarget target, String id) {
        targetTags.put(target.targetHashCode(), id);
    }

    String getTargetTag(ViewTarget target) {
        return targetTags.get(target.targetHashCode());
    }

    void submitTask(LoadTask task) {
        synchronized (tasks) {
            // Listing the task before the executor can start it means isTaskRunning and
            // countTasksByTag see it from its first moment.
            tasks.add(task);
        }
        config.getExecutor().execute(task);
    }

    void removeTask(LoadTask task) {
        synchronized (tasks) {
            tasks.remove(task);
        }
    }
}
