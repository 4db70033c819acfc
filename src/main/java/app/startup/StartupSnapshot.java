/*
 * Accessors for state that is read at startup, covering the startup flow, the app build, the
 * account, the cached config, the device and the network.
 */
package app.startup;

import taxi.tap30.passenger.domain.entity.StartupExperience;

public interface StartupSnapshot {

    SplashMode startupFlow();
    StartupExperience startupExperience();
    String appVersion();
    boolean isLoggedIn();
    boolean hasCachedAppConfig();
    String market();
    ProfileCompilationStatus compilationStatus();
    String deviceRamClass();
    String networkType();
    String physicalNetworkType();
    boolean internetValidated();
    boolean isVpnOn();
}
