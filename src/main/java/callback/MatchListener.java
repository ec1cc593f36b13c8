package callback;

/**
 * The pairing code used when the phone bonds with the vehicle, on binding or on connecting.
 */
public interface MatchListener {

    void onBindPairing(String matchCode);

    void onConnectPairing(String matchCode);
}
