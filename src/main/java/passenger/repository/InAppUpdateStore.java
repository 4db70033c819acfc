/*
 * In-app update state: stores UpdateInfo as a StateFlow, records shown updates, and answers
 * whether forced or optional prompts apply.
 */
package passenger.repository;

import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.domain.entity.UpdateInfo;

public interface InAppUpdateStore {
    StateFlow<UpdateInfo> getInAppUpdateInfo();

    void onUpdateShown(UpdateInfo updateInfo);

    void setUpdateInfo(UpdateInfo updateInfo);

    boolean shouldShowForcedUpdate();

    boolean shouldShowOptionalUpdate();
}
