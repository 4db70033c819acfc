package safetychat

import app.callcenter.PhoneNumberHolder
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel

internal class SafetyChatViewModel(
    private val callCenterNumberDataStore: PhoneNumberHolder,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(
    coroutineDispatcherProvider = coroutineDispatcherProvider,
    initialState = Unit,
) {
    /**
     * Read on every access, so a call dials the holder's current number rather than a captured
     * one.
     */
    val supportNumber
        get() = callCenterNumberDataStore.getNumber().phoneNumber
}
