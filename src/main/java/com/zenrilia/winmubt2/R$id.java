/*
 * Aliases two winmunet view id resources so this package can refer to them.
 */
package com.zenrilia.winmubt2;

public final class R$id {
    public static final int vivoWeb = com.zenrilia.winmunet.R$id.vivoWeb;
    public static final int webView_vivo = com.zenrilia.winmunet.R$id.webView_vivo;
}
