package taxi.tap30.passenger.feature.home.newridepreview

import kotlin.jvm.internal.FunctionReferenceImpl

private class RetryTorvaVexRef(receiver: Any) : Function0<Unit>,
    FunctionReferenceImpl(
        0,
        receiver,
        TorvaVexViewModel::class.java,
        "retryGettingTorvaVex",
        "retryGettingTorvaVex()V",
        0
    ) {

    /**
     * The bound receiver must be a TorvaVexViewModel, or this cast throws ClassCastException.
     */
    override operator fun invoke() {
            (receiver as TorvaVexViewModel).retryGettingTorvaVex()
        }
}
