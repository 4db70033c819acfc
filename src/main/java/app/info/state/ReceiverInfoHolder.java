/*
 * Keeps the latest receiver selection in a MutableStateFlow that starts at null, hands it out
 * typed as a read-only StateFlow, and replaces the value on each update. Collectors see only the
 * newest value, and setting a value equal to the current one emits nothing.
 */
package app.info.state;

import androidx.compose.runtime.internal.StabilityInferred;

import app.delivery.contacts.ReceiverInfoHolder2;
import app.delivery.contacts.Selection2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class ReceiverInfoHolder implements ReceiverInfoHolder2 {
    public static final int $stable = 8;
    public MutableStateFlow<Selection2> receiverInfo = StateFlowKt.MutableStateFlow(null);

    @Override // app.delivery.contacts.ReceiverInfoHolder2
    public StateFlow<Selection2> getReceiverInfo() {
        return this.receiverInfo;
    }

    @Override // app.delivery.contacts.ReceiverInfoHolder2
    public void updateReceiverInfo(Selection2 receiverInfo) {
        this.receiverInfo.setValue(receiverInfo);
    }
}
