package com.zenrilia.winmunet.externalDefine;

public @interface CarType$SeriesCode {
        String CHERY_M1AEV = "M1AEV";
        String CHERY_T19EV = "T19EV";
        String CHERY_A13TEV = "A13TEV";
        String CHERY_S51EV = "S51EV";
        String CHERY_S15EV = "S15EV";
        String CHERY_ICAR = "ICAR";
        String CHERY_S61EV = "S61EV";

    }
