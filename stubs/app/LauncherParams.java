// Stand-in for the car-link SDK's launcher parameters (app.LauncherParams and
// app.carlink.client.core.LauncherParams are one class): string values the head unit passes by key.
package app;

import android.os.Bundle;

public class LauncherParams {

    private final Bundle values;

    public LauncherParams(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    public String getString(String key) {
        return values.getString(key);
    }
}
