/*
 * Pairs a CommandRequest with an optional ErrorListener and the time the entry was created, which
 * CmdTaskManager uses to expire tasks after 3 s.
 */
package m.r0.a.d.task;

import m.r0.a.d.callback.ErrorListener;

public class TaskEntry {
    /**
     * Leaves request and callback null and createTime at 0.
     */
    public TaskEntry() {
    }

    public TaskEntry(CommandRequest request, ErrorListener listener) {
        this.request = request;
        this.callback = listener;
        this.createTime = System.currentTimeMillis();
    }

    public TaskEntry(CommandRequest request) {
        this.request = request;
        this.createTime = System.currentTimeMillis();
    }

    private CommandRequest request;

    private long createTime;

    private ErrorListener callback;

    public ErrorListener getCallback() {
        return callback;
    }

    public long getCreateTime() {
        return createTime;
    }

    public CommandRequest getRequest() {
        return request;
    }

    /**
     * Passes the current time to the request; an entry without a request is skipped silently.
     */
    public void touchRequest() {
        if (this.request != null) {
            this.request.updateTime(System.currentTimeMillis());
        }
    }
}
