/*
 * Aliases two winmunet layout resource ids for use from this package's code.
 */
package com.zenrilia.winmubt2;

public final class R$layout {
    public static final int activity_vivo = com.zenrilia.winmunet.R$layout.activity_vivo;
    public static final int view_webview_vivo = com.zenrilia.winmunet.R$layout.view_webview_vivo;
}
