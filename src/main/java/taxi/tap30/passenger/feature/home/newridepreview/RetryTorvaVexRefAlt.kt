package taxi.tap30.passenger.feature.home.newridepreview

import kotlin.jvm.internal.FunctionReferenceImpl

private class RetryTorvaVexRefAlt(receiver: Any) : Function0<Unit>,
    FunctionReferenceImpl(
        0,
        receiver,
        TorvaVexViewModel::class.java,
        "retryGettingTorvaVex",
        "retryGettingTorvaVex()V",
        0
    ) {

    /**
     * This has the same target as RetryTorvaVexRef; the receiver must be a
     * TorvaVexViewModel, or the cast throws.
     */
    override operator fun invoke() {
            (receiver as TorvaVexViewModel).retryGettingTorvaVex()
        }
}
