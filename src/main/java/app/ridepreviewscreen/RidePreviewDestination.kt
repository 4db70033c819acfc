/*
 * Builds navigation route strings for the ride preview destinations, each prefixed with
 * ride-preview/.
 */
package app.ridepreviewscreen

sealed class RidePreviewDestination(private val path: String) {
    fun route(): String = "ride-preview/$path"

    object PrebookPickerWheelDestination : RidePreviewDestination("prebook-picker-wheel")

    object PrebookTermsConditionsDestination : RidePreviewDestination("prebook_terms_conditions")

    object GuideDialogDestination : RidePreviewDestination("guide-dialog/{serviceKey}")
    {
        /**
         * Fills in the placeholder, so "abc" gives ride-preview/guide-dialog/abc. route() on its
         * own still contains the literal {serviceKey}.
         */
        fun getDestination(serviceKey: String): String {
            return route().replace("{serviceKey}", serviceKey)
        }

    }

    object TopBannerDialogDestination : RidePreviewDestination("top-banner-dialog")

}
