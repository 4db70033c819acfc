/*
 * Holds one mutable service key string, null until setServiceKey stores a value, and carries
 * Compose stability metadata on the class.
 */
package app.service.config;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ServiceKeyConfig {
    public static final int $stable = 8;
    public String serviceKey;

    public final String getServiceKey() {
        return this.serviceKey;
    }

    public final void setServiceKey(String str) {
        this.serviceKey = str;
    }
}
