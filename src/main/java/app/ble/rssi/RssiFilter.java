package app.ble.rssi;

/**
 * One-dimensional Kalman filter over RSSI readings. The constructor takes the measurement noise;
 * the first reading is taken as it is.
 */
public class RssiFilter {

    private static final double PROCESS_NOISE = 1.0;

    private final double measurementNoise;
    private double estimate;
    private double errorCovariance;
    private boolean initialized;

    public RssiFilter(double measurementNoise) {
        this.measurementNoise = measurementNoise;
    }

    public double filter(int rssi) {
        if (!initialized) {
            initialized = true;
            estimate = rssi;
            errorCovariance = measurementNoise;
            return estimate;
        }
        double predictedCovariance = errorCovariance + PROCESS_NOISE;
        double gain = predictedCovariance / (predictedCovariance + measurementNoise);
        estimate = estimate + gain * (rssi - estimate);
        errorCovariance = (1 - gain) * predictedCovariance;
        return estimate;
    }
}
