package callback;

/**
 * The signal class of the connected vehicle changed.
 */
public interface RssiListener {

    void onStateChanged(int state);
}
