/*
 * Declares only the source-retained Value annotation, which has no members and is discarded at
 * compile time.
 */
package com.zenrilia.winmunet.externalDefine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AirConditionAirVolumeCode {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Value {
    }
}
