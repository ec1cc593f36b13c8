/*
 * Aliases the shared winmunet brand string resource id into this package.
 */
package com.zenrilia.winmuapi;

public final class R$string {
    public static final int winmunetBrandTypeV = com.zenrilia.winmunet.R$string.winmunetBrandTypeV;
}
