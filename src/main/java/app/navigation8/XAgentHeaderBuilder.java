package app.navigation8;

import androidx.compose.runtime.internal.StabilityInferred;

import appinfo2.AppInfo;
import app.device.DeviceInfoProvider;
import app.version.AppVersionProvider;

@StabilityInferred(parameters = 1)
public final class XAgentHeaderBuilder {
    public static final int $stable = 0;
    public static final XAgentHeaderBuilder INSTANCE = new XAgentHeaderBuilder();

    /**
     * Build the X-Agent header string using AppInfo from the OS name, OS version and app version name.
     */
    public final String getXAgentHeader() {
        // Recomputed on every call; nothing is cached.
        DeviceInfoProvider deviceInfo = DeviceInfoProvider.INSTANCE;
        // The header text is whatever AppInfo.toString() yields, so changing that method changes
        // this header.
        return new AppInfo(deviceInfo.getOsName(), deviceInfo.getOsVersion(), AppVersionProvider.INSTANCE.getVersionName())
                .toString();
    }
}
