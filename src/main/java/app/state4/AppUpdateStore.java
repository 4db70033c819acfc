/*
 * Holds update info as a StateFlow, records which update was shown, and reports whether a forced
 * or an optional update prompt applies.
 */
package app.state4;

import taxi.tap30.passenger.domain.entity.UpdateInfo;

import kotlinx.coroutines.flow.StateFlow;

public interface AppUpdateStore {
    StateFlow<UpdateInfo> getInAppUpdateInfo();

    void setUpdateInfo(UpdateInfo updateInfo);

    void onUpdateShown(final UpdateInfo updateInfo);

    boolean shouldShowForcedUpdate();

    boolean shouldShowOptionalUpdate();
}
