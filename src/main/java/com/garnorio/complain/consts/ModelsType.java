/*
 * Declares three lowercase string codes as constants on an annotation type.
 */
package com.garnorio.complain.consts;

/**
 * 车型
 */
public @interface ModelsType {
    String NEV = "nev";
    String T18 = "t18";
    String X70 = "x70";
}
