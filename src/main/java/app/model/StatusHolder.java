/*
 * Holds an int code; the default of 1 is always overwritten by the only constructor.
 */
package app.model;

public class StatusHolder {
    public int code = 1;

    public StatusHolder(int code) {
        this.code = code;
    }
}
