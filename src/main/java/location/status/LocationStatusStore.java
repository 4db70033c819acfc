/*
 * In-memory store for two location flags, GPS enabled and permission granted, each held in a state
 * flow that starts false. The setters write the flow value, and the getters return the same flows
 * typed as read-only, so collectors observe every distinct change.
 */
package location.status;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import locationstatus.LocationStatusSource;

@StabilityInferred(parameters = 0)
public final class LocationStatusStore implements LocationStatusSource {
  public static final int $stable = 8;
  /**
   * This starts false, so collectors see GPS as disabled until setGpsStatus(true) is called.
   */
  public final MutableStateFlow<Boolean> gpsStatusState = StateFlowKt.MutableStateFlow(false);
  public final MutableStateFlow<Boolean> permissionStatusState = StateFlowKt.MutableStateFlow(false);

  public LocationStatusStore() {
  }

  @Override
  public StateFlow<Boolean> getGpsStatusFlow() {
    return this.gpsStatusState;
  }

  @Override
  public StateFlow<Boolean> getPermissionStatusFlow() {
    return this.permissionStatusState;
  }

  @Override
  public void setGpsStatus(boolean enabled) {
    // StateFlow ignores equal values, so setting the current value again does not notify
    // collectors.
    this.gpsStatusState.setValue(enabled);
  }

  @Override
  public void setPermissionStatus(boolean granted) {
    this.permissionStatusState.setValue(granted);
  }
}
