package taxi.tap30.passenger.feature.home.newridepreview

import kotlin.jvm.internal.FunctionReferenceImpl

private class RetryRidePreviewRefAlt(receiver: Any) : Function0<Unit>,
    FunctionReferenceImpl(
        0,
        receiver,
        RidePreviewViewModel::class.java,
        "retryGettingTorvaVex",
        "retryGettingTorvaVex()V",
        0
    ) {

    /**
     * This has the same target as RetryRidePreviewRef; the receiver must be a
     * RidePreviewViewModel, or the cast throws.
     */
    override operator fun invoke() {
            (receiver as RidePreviewViewModel).retryGettingTorvaVex()
        }
}
