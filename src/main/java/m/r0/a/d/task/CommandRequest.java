/*
 * Describes one queued command: a creation timestamp in milliseconds that also serves as its
 * identity, an optional name, a spacing duration and a public type code.
 */
package m.r0.a.d.task;

public class CommandRequest {
    private long timestamp;
    /**
     * Zero unless the two-argument constructor is used, in which case AuthTaskManager falls back
     * to 45 ms.
     */
    private long duration;
    private String name;

    /**
     * Passed to the timeout notice when CmdTaskManager drops a stale task.
     */
    public int type;

    public CommandRequest() {
        timestamp = System.currentTimeMillis();
    }

    public CommandRequest(String name, long duration) {
        this.duration = duration;
        timestamp = System.currentTimeMillis();
        this.name = name;
    }

    public CommandRequest(String name) {
        timestamp = System.currentTimeMillis();
        this.name = name;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getName() {
        return this.name;
    }

    public void updateTime(long time) {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CommandRequest) {
            CommandRequest request = (CommandRequest) obj;
            return this.timestamp == request.getTimestamp();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return String.valueOf(this.getTimestamp()).hashCode();
    }
}
