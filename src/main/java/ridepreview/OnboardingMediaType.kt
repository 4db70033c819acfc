/*
 * Lists the media kinds an onboarding sheet can show.
 */
package ridepreview

enum class OnboardingMediaType {
    IMAGE,
    LOTTIE,
    ;

    companion object {
        /**
         * Needs an exact, case-sensitive name match; any other input gives null.
         */
        fun fromWireValue(value: String?): OnboardingMediaType? = entries.find { it.name == value }
    }
}
