/*
 * Contract for restarting the application from an activity, told whether it was upgraded.
 */
package app.navigation12;

import android.app.Activity;

public interface RestartHandler {
    void restartApplication(Activity activity, boolean isUpgraded);
}
