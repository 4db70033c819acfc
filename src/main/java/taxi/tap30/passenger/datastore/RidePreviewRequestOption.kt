package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

/**
 * Sealed: subclasses must share this package and module, enabling exhaustive when.
 */
@Keep
sealed class RidePreviewRequestOption
