/*
 * Holds test tags for in-ride, favorite and login elements. Favorite tags are built per list
 * position by adding the index in brackets.
 */
package taxi.tap30.passenger.compose.testautomaion

import androidx.annotation.Keep

@Keep
object UiTestTags {
    /**
     * This routNo is separate from the one in the designsystem UiTestTags, so setting one does not
     * change the other's destination tag.
     */
    var routNo = "0"

    // In Ride
    val IN_RIDE_DESTINATION: () -> String = { "IN_RIDE_DESTINATION_$routNo" }
    const val IN_RIDE_EDIT_DESTINATION = "IN_RIDE_EDIT_DESTINATION"
    const val IN_RIDE_RIDE_STATUS = "IN_RIDE_RIDE_STATUS"
    const val IN_RIDE_ARRIVAL_TIME = "IN_RIDE_ARRIVAL_TIME"

    const val ADD_FAVORITE_BUTTON = "ADD_FAVORITE_BUTTON"
    const val ADD_FAVORITE_BUTTON_TITLE = "ADD_FAVORITE_BUTTON_TITLE"

    private const val FAVORITE_ITEM = "FAVORITE_ITEM"

    private const val FAVORITE_ITEM_TITLE_TEXT = "FAVORITE_ITEM_TITLE_TEXT"

    private fun getIndexString(index: Int) = "[$index]"

    /**
     * Index 2 gives "FAVORITE_ITEM[2]". A negative index is added as it is, with no check.
     */
    fun getFavoriteItemTestTag(index: Int) = FAVORITE_ITEM + getIndexString(index)

    fun getFavoriteTextTitleTestTag(index: Int) = FAVORITE_ITEM_TITLE_TEXT + getIndexString(index)

    /**
     * Tests must look for the string LOGIN_OTP_TEXT_FIELD, not the constant's name.
     */
    const val OTPTestField = "LOGIN_OTP_TEXT_FIELD"
}
