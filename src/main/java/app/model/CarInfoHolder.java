/*
 * Wraps one CarList.DataBean in a public, mutable field set by the constructor.
 */
package app.model;

import com.pelrolia.ev.model.CarList;

public class CarInfoHolder {
    public CarList.DataBean carData;

    public CarInfoHolder(CarList.DataBean carData) {
        this.carData = carData;
    }
}
