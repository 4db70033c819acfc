/*
 * Keeps the latest sender selection in a MutableStateFlow that starts at null, hands it out typed
 * as a read-only StateFlow, and replaces the value on each update. Collectors see only the newest
 * value, and an equal value emits nothing.
 */
package app.info.state;

import androidx.compose.runtime.internal.StabilityInferred;

import app.delivery.contacts.Selection2;
import app.delivery.contacts.SenderInfoHolder2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class SenderInfoHolder implements SenderInfoHolder2 {
    public static final int $stable = 8;
    public MutableStateFlow<Selection2> senderInfo = StateFlowKt.MutableStateFlow(null);

    @Override // app.delivery.contacts.SenderInfoHolder2
    public StateFlow<Selection2> getSenderInfo() {
        return this.senderInfo;
    }

    @Override // app.delivery.contacts.SenderInfoHolder2
    public void updateSenderInfo(Selection2 senderInfo) {
        this.senderInfo.setValue(senderInfo);
    }
}
