/*
 * Aliases the winmunet brand string resource id under this package's R class.
 */
package com.zenrilia.winmubt2;

public final class R$string {
    public static final int winmunetBrandTypeV = com.zenrilia.winmunet.R$string.winmunetBrandTypeV;
}
