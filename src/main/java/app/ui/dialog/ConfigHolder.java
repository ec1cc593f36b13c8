/*
 * Eagerly created, process-wide holder for one AccountChangeListener, which callers set and read
 * through the single shared instance.
 */
package app.ui.dialog;

import m.d0.a.account.AccountChangeListener;

public class ConfigHolder {

    public static final ConfigHolder instance = new ConfigHolder();
    public AccountChangeListener config;

    public static ConfigHolder getInstance() {
        return instance;
    }

    public AccountChangeListener getConfig() {
        return config;
    }

    public void setConfig(AccountChangeListener config) {
        this.config = config;
    }
}
