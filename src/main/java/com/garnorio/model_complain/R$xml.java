/*
 * Re-exposes two XML resource ids from another module's R class as constants in this package.
 */
package com.garnorio.model_complain;

public final class R$xml {
    public static final int complain_provider_paths = com.zenrilia.winmunet.R.xml.complain_provider_paths;
    public static final int network_security_config = com.zenrilia.winmunet.R.xml.network_security_config;
}
