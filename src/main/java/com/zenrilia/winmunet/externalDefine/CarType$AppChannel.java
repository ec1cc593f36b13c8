package com.zenrilia.winmunet.externalDefine;

public @interface CarType$AppChannel {
        String CHERY = "CHERY";
    }
