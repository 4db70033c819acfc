/*
 * Reason items a rating question can offer: badges with an icon, or text items with optional
 * details. Every item has a string key and is Java-serializable.
 */
package ratingreason

import taxi.tap30.passenger.domain.entity.nps.RatingReasonDetails
import java.io.Serializable

sealed class RatingReasonItem(open val key: String) : Serializable {
    // The name the rating screens use for a text reason.
    typealias TextItem = Text

    data class Badge(
        val text: String,
        override val key: String,
        val icon: String
    ) : RatingReasonItem(key)

    /**
     * details is nullable, so a text item may carry no details.
     */
    data class Text(
        val text: String,
        override val key: String,
        val details: RatingReasonDetails?
    ) : RatingReasonItem(key)
}
