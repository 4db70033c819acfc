package taxi.tap30.passenger.feature.home.newridepreview

import kotlin.jvm.internal.FunctionReferenceImpl

private class RetryRidePreviewRef(receiver: Any) : Function0<Unit>,
    FunctionReferenceImpl(
        0,
        receiver,
        RidePreviewViewModel::class.java,
        "retryGettingTorvaVex",
        "retryGettingTorvaVex()V",
        0
    ) {

    /**
     * The bound receiver must be a RidePreviewViewModel, or this cast throws ClassCastException.
     */
    override operator fun invoke() {
            (receiver as RidePreviewViewModel).retryGettingTorvaVex()
        }
}
