/*
 * Sends queued command tasks one at a time on a background thread that polls every 500 ms. The
 * head of a static key-sorted map is taken once the previous send is acknowledged through
 * onTaskResult or 4 s have passed since it. Tasks older than 3 s are instead dropped with a
 * timeout notice. The worker is only created by stop, which clears the queue and starts a fresh
 * thread 500 ms later.
 */
package m.r0.a.d.task;

import android.os.Handler;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentSkipListMap;

import app.log2.Logger;

public class CmdTaskManager {
    private long lastSendTime;
    private volatile boolean running;
    /**
     * True from a send until onTaskResult matches lastTaskId; it blocks the next send for up to
     * 4000 ms.
     */
    private volatile boolean busy;
    private volatile Thread thread;
    public static ConcurrentSkipListMap<String, TaskEntry> tasks = new ConcurrentSkipListMap<>();
    /**
     * Timestamp of the request last sent, used to match acknowledgements.
     */
    private volatile long lastTaskId;

    public CmdTaskManager() {

    }

    private static class InstanceHolder {
        private final static CmdTaskManager instance = new CmdTaskManager();

        private static CmdTaskManager getInstance() {
            return InstanceHolder.instance;
        }
    }

    public static CmdTaskManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void addTask(String key, TaskEntry task) {
        tasks.put(key, task);
    }

    public void onTaskResult(long id, boolean status) {
        Logger.debug("MsgSendManager", "result: taskLastId=" + lastTaskId + " taskId=" + id);
        // A result for any other id is ignored, so a late result for an earlier request cannot
        // unblock the current one; status is not examined.
        if (lastTaskId == id) {
            busy = false;
        }
    }

    private void startThread () {
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (running && thread == Thread.currentThread()) {
                    Map.Entry<String, TaskEntry> firstEntry = tasks.firstEntry();
                    if (firstEntry != null) {
                        // lastSendTime starts at 0, so busy never holds back the very first task.
                        final boolean timeout = System.currentTimeMillis() - lastSendTime > 4000;
                        if (timeout || !busy) {
                            //取第一个
                            TaskEntry taskEntry = firstEntry.getValue();
                            //3s超时
                            if (System.currentTimeMillis() - taskEntry.getCreateTime() < 3000) {
                                //send
                                final CommandRequest request = taskEntry.getRequest();
                                if (request != null) {
                                    lastTaskId = request.getTimestamp();
                                }
                                busy = true;
                                //设置发送时间
                                taskEntry.touchRequest();
                                tasks.remove(firstEntry.getKey());
                                lastSendTime = System.currentTimeMillis();
                            } else {
                                //超时移除
                                if (firstEntry.getValue().getCallback() != null) {
                                    // Reports the dropped task to its listener, if it has one,
                                    // with code 4 and the timeout text.
                                    firstEntry.getValue().getCallback().onProgress(taskEntry.getRequest().type, 4, "发送超时");
                                }
                                tasks.remove(firstEntry.getKey());
                            }
                        }
                    }

                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "Ble_Thread_CMD_Task-" + new Random().nextInt(100));
        this.thread.start();
    }

    /**
     * 清空任务并在500ms后重新启动发送线程
     */
    public void stop() {
        tasks.clear();
        this.running = false;
        // Clearing the field makes the old loop exit after its current sleep.
        this.thread = null;
        final CmdTaskManager self = this;
        // new Handler() binds to the calling thread's Looper, so stop must run on a Looper thread;
        // the new worker is started from that Looper 500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                self.running = true;
                self.startThread();
            }
        }, 500);
    }
}
