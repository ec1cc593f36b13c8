/*
 * Three annotation types serve only as namespaces for String constants: the app channel, the brand
 * codes and the series codes. Each value is its field name with any prefix dropped, so CHERY_S61EV
 * holds "S61EV". "CHERY" appears as both a channel and a brand.
 */
package com.zenrilia.winmunet.externalDefine;

public class CarType {
    public @interface AppChannel {
        String CHERY = "CHERY";
    }

    public @interface BrandCodeType {
        String TYPE_KARRY = "KARRY";
        String TYPE_JETOUR = "JETOUR";
        String TYPE_CHERY = "CHERY";
    }

    public @interface SeriesCode {
        String CHERY_M1AEV = "M1AEV";
        String CHERY_T19EV = "T19EV";
        String CHERY_A13TEV = "A13TEV";
        String CHERY_S51EV = "S51EV";
        String CHERY_S15EV = "S15EV";
        String CHERY_ICAR = "ICAR";
        String CHERY_S61EV = "S61EV";

    }
}
