/*
 * A private single-thread executor runs tasks in the order they are submitted. A task that throws
 * doesn't stop later ones, and nothing shuts the executor down.
 */
package tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs small background tasks (login reports) one after another off the calling thread. */
public final class TaskRunner {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
