// Stand-in for the car-link SDK's task executor: runs the head unit's callbacks off the binder
// thread, one at a time, in order.
package app.carlink.client.core.sdk.common;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor2 {

    private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static TaskExecutor2 getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void executeDelayed(Runnable task, long delayMillis) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
