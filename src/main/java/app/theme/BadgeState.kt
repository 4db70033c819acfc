/*
 * Models a closed set of badge states, each pairing an optional string resource with a
 * VerificationMode. Only CodeBadge carries data and has no text.
 */
package app.theme

import taxi.tap30.passenger.feature.superapp.R

sealed class BadgeState(val text: Int?, val icon: VerificationMode)
{
    data object UnseenBadge : BadgeState(R.string.discount_get_discount, VerificationMode.None) {
        override fun toString(): String = "Unseen"
    }
    data object InUseBadge : BadgeState(R.string.discount_discount_is_active, VerificationMode.Check) {
        override fun toString(): String = "InUse"
    }

    /**
     * Not a data class, so two CodeBadges with the same code are unequal.
     */
    class CodeBadge(val code: String) : BadgeState(null, VerificationMode.Code)

    data object NoneBadge : BadgeState(null, VerificationMode.None) {
        override fun toString(): String = "None"
    }


}
