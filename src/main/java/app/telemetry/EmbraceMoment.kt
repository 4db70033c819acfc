/*
 * Names the timing moments the app measures in Embrace. Each case maps to a fixed uppercase name
 * through toString, and EmbraceMomentTracker uses that name to start and end the moment. The web
 * moment carries a domain, so each domain yields its own moment name.
 */
package app.telemetry

sealed class EmbraceMoment {
    data object TtpAppOpenMoment : EmbraceMoment()
    data object SupTtiMoment : EmbraceMoment()
    /**
     * The domain is uppercased into the name, so the domain "shop" gives WEB_TTI_SHOP.
     */
    data class WebTtiMoment(val domain: String) : EmbraceMoment()
    data object TtpCabClickMoment : EmbraceMoment()
    data object OpenRideRequestMoment : EmbraceMoment()
    data object OpenRidePreviewMoment : EmbraceMoment()
    data object OpenRidePaymentScreenMoment : EmbraceMoment()

    data object OpenInRideScreenMoment : EmbraceMoment()

    data object OpenNpsScreenMoment: EmbraceMoment()

    data object OpenAddFavoriteMoment: EmbraceMoment()

    // Final so that data classes and data objects reuse these moment names instead of generating their own.
    final override fun toString(): String {
        /**
         * The when is exhaustive over the sealed cases, so a new case will not compile until it is
         * given a name here.
         */
        return when (this) {
            is TtpAppOpenMoment -> "TTP_APP_OPEN"
            is SupTtiMoment -> "SUP_TTI"
            is WebTtiMoment -> "WEB_TTI_${domain.uppercase()}"
            is TtpCabClickMoment -> "TTP_CAB_CLICK"
            is OpenRideRequestMoment -> "OPEN_RIDE_REQUEST"
            is OpenInRideScreenMoment -> "OPEN_IN_RIDE_SCREEN"
            is OpenRidePreviewMoment -> "OPEN_RIDE_PREVIEW"
            is OpenRidePaymentScreenMoment -> "OPEN_RIDE_PAYMENT_SCREEN"
            is OpenAddFavoriteMoment -> "OPEN_ADD_FAVORITE"
            is OpenNpsScreenMoment -> "OPEN_NPS_SCREEN"
        }

    }

}
