/*
 * Holds referral texts and a notification flag as one immutable, Java-serializable value.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class Referral(
    val title: String,
    val message: String,
    val imageText: String,
    val passengerShareMessage: String,
    val isShowInNotification: Boolean,
) : Serializable
