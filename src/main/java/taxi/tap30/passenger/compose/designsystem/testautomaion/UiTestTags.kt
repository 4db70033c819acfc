/*
 * Holds string tags that tests use to find UI elements. Most tags are fixed constants for buttons,
 * payment, in-ride and modal elements, and one in-ride destination tag is built from the mutable
 * routNo. Because routNo is shared state, set it before calling IN_RIDE_DESTINATION. @Keep stops
 * code shrinking from removing or renaming the object.
 */
package taxi.tap30.passenger.compose.designsystem.testautomaion

import androidx.annotation.Keep

@Keep
object UiTestTags {
    /**
     * The default "0" gives IN_RIDE_DESTINATION_0 until a caller assigns another value.
     */
    var routNo = "0"

    const val DISABLED_BUTTON = "DISABLED_BUTTON"
    const val BUTTON = "BUTTON"
    const val SNAKE_BAR_TEXT = "SNAKE_BAR_TEXT"
    const val CHIP = "CHIP"
    const val AppBarBackButton = "AppBarBackButton"
    const val PRICE = "PRICE"

    // Payment Method Chooser
    const val Payment_BNPL_BALANCE = "Payment_BNPL_BALANCE"
    const val Payment_SOLLAFEN_CARD_WALLET_BALANCE = "Payment_SOLLAFEN_CARD_WALLET_BALANCE"

    const val PAYMENT_PRICE = "PAYMENT_PRICE"
    const val PAYMENT_CAPTION = "PAYMENT_CAPTION"

    // In Ride
    const val IN_RIDE_DRIVER_NAME = "IN_RIDE_DRIVER_NAME"
    const val IN_RIDE_VEHICLE_NAME = "IN_RIDE_VEHICLE_NAME"
    const val IN_RIDE_VEHICLE_LICENCE_PLATE = "IN_RIDE_VEHICLE_LICENCE_PLATE"
    const val IN_RIDE_EDIT_DESTINATION = "IN_RIDE_EDIT_DESTINATION"
    const val IN_RIDE_ADD_DESTINATION = "IN_RIDE_ADD_DESTINATION"

    // Modal
    const val ModalImage = "ModalImage"
    const val ModalTitle = "ModalTitle"
    const val ModalCaption = "ModalCaption"

    // Evaluated lazily so the tag follows the current routNo
    val IN_RIDE_DESTINATION: () -> String = { "IN_RIDE_DESTINATION_$routNo" }
}
