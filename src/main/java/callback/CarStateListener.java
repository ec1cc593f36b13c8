package callback;

import bean.CarState;

/**
 * A new vehicle state frame arrived over the BLE key.
 */
public interface CarStateListener {

    void onCarStateChanged(CarState carState);
}
