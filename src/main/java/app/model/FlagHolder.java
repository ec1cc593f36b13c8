/*
 * Holds one boolean flag in a public field set by the constructor.
 */
package app.model;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
