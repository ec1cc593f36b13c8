/*
 * Abstract sink accepting key-value pairs through two separate methods, put and set.
 */
package m.r0.a.d.callback;

public abstract class KeyValueSink {
    public abstract void put(String key, Object value);

    public abstract void set(String key, Object value);
}
