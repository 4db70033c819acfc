/*
 * Two serializable singleton cases, Sender and Receiver, usable as a stored or passed choice.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

import java.io.Serializable

@Keep
sealed class PeykBottomSheetType : Serializable {
    object Sender : PeykBottomSheetType()
    object Receiver : PeykBottomSheetType()
}
