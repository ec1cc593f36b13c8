/*
 * Holds one answered vehicle command frame in five immutable values; toString is the only way to
 * read them.
 */
package app.model2;

/**
 * A vehicle command frame as the key answered it, for the log.
 */
public class CommandFrame {
    private final long sn;
    private final long command;
    private final String param;
    private final long result;
    private final String extra;

    public CommandFrame(long sn, long command, String param, long result, String extra) {
        this.sn = sn;
        this.command = command;
        this.param = param;
        this.result = result;
        this.extra = extra;
    }

    @Override
    public String toString() {
        // Text values are quoted, so a null param prints as param='null'.
        return "CommandFrame{sn=" + sn + ", command=" + command + ", param='" + param + "', result=" + result
                + ", extra='" + extra + "'}";
    }
}
