package com.zenrilia.winmunet.externalDefine;

public @interface CarType$BrandCodeType {
        String TYPE_KARRY = "KARRY";
        String TYPE_JETOUR = "JETOUR";
        String TYPE_CHERY = "CHERY";
    }
