package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

/**
 * Marks a service whose request needs the receiver's details (the delivery services); it carries
 * no data of its own.
 */
@Keep
object RidePreviewReceiverInfo
