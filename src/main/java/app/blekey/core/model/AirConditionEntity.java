package app.blekey.core.model;

import app.model2.Quintuple;

/**
 * Air-conditioner settings without a temperature: air volume, pattern, loop pattern, anion.
 * The temperature stays 0, outside 15..35, so no temperature is sent with the command.
 */
public class AirConditionEntity extends Quintuple {

    public AirConditionEntity(int airVolume, int pattern, int loopPattern, int anion) {
        super(airVolume, pattern, loopPattern, anion, 0);
    }
}
