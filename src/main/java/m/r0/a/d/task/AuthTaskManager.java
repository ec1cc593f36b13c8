/*
 * Runs queued authentication steps one at a time on a background thread until BleAuthManager
 * reports status 3. Tasks sit in a static skip-list map sorted by key. The loop polls every 10 ms,
 * and the head task is touched and removed once its spacing interval has passed since the previous
 * dispatch. restart discards pending tasks and replaces the worker; stop clears the queue and ends
 * the loop.
 */
package m.r0.a.d.task;

import android.os.Handler;

import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentSkipListMap;

import app.ble.connect.BleAuthManager;
import app.log2.Logger;

public class AuthTaskManager {

    /**
     * Identity of the live worker; a loop whose thread no longer matches exits, which is how
     * restart retires an old thread.
     */
    private volatile Thread authThread;
    private boolean running = true;
    /**
     * Spacing in milliseconds taken from the head task's duration, or 45 when that duration is
     * zero.
     */
    private long timeoutMillis;
    /**
     * Time of the last dispatch; its starting value of 0 makes the first task due at once.
     */
    private long lastRunTime;

    private AuthTaskManager() {
    }

    private static class InstanceHolder {
        private final static AuthTaskManager instance = new AuthTaskManager();

        private static AuthTaskManager getInstance() {
            return instance;
        }
    }

    public static AuthTaskManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Sorted by key string, not by insertion order: "10" comes before "9", so keys must sort in
     * the intended run order. Adding an existing key replaces its task.
     */
    public static ConcurrentSkipListMap<String, TaskEntry> tasks = new ConcurrentSkipListMap<>();

    public void addTask(String key, TaskEntry taskEntry) {
        tasks.put(key, taskEntry);
        Logger.info("authTask add key=" + key + " putMsgTask=" + Arrays.asList(tasks.keySet().toArray()));
    }

    private void startAuthThread() {
        Logger.debug("authTask sendState=" + running + " authStatues" + BleAuthManager.getInstance().getAuthStatus());
        authThread = new Thread(new Runnable() {
            @Override
            public void run() {
                //认证状态为3时停止线程
                while (running && authThread == Thread.currentThread() && BleAuthManager.getInstance().getAuthStatus() != 3) {
                    if (!running) {
                        break;
                    }
                    try {
                        Map.Entry<String, TaskEntry> firstEntry = tasks.firstEntry();
                        if (firstEntry != null) {
                            TaskEntry taskEntry = firstEntry.getValue();
                            //根据任务属性设置发送超时时间
                            if (taskEntry.getRequest().getDuration() != 0) {
                                timeoutMillis = taskEntry.getRequest().getDuration();
                            } else {
                                timeoutMillis = 45;
                            }
                            // Example: with the last dispatch at 1000 and a head duration of 200,
                            // the task runs on the first poll after 1200; with duration 0 it runs
                            // after 1045.
                            final boolean timeout = System.currentTimeMillis() - lastRunTime > timeoutMillis;

                            if (timeout) {
                                Logger.write("authTask run "+taskEntry.getRequest().getName(), false);
                                // The task is removed only after being touched, so an exception
                                // here leaves it at the head, to be retried on the next poll.
                                taskEntry.touchRequest();
                                tasks.remove(firstEntry.getKey());
                                lastRunTime = System.currentTimeMillis();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        authThread.setName("Ble_Thread_AuthTask-" + new Random().nextInt(100));
        authThread.start();
    }

    static private void resume(AuthTaskManager self) {
        self.startAuthThread();
    }

    /**
     * If a worker exists, the queue is cleared and a new worker starts 10 ms later; the old loop
     * exits once authThread points at the new thread. new Handler() binds to the calling thread's
     * Looper, so this must be called from a Looper thread.
     */
    public void restart() {
        if (authThread != null) {
            final AuthTaskManager self = this;
            tasks.clear();
            this.running = false;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    self.running = true;
                    resume(self);
                }
            }, 10);
        } else {
            this.running = true;
            this.startAuthThread();
        }
    }

    /**
     * Does not clear authThread, so a later restart takes the delayed path; the loop ends at its
     * next check of running.
     */
    public void stop() {
        this.running = false;
        tasks.clear();
    }

}
