/*
 * Supplies the PlatformBridge that callers use as the application container.
 */
package app.container;

import app.bridge.PlatformBridge;

public interface ApplicationContainerProvider {
    PlatformBridge getApplicationContainer();
}
