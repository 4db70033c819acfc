package app.ridepreview.navigation

sealed class RidePreviewRoute(private val path: String) {
    fun route() = "ride-preview/$path"

    object GuideDialogRoute : RidePreviewRoute("guide-dialog/{serviceKey}") {
        /**
         * For example, key "eco" gives "ride-preview/guide-dialog/eco". The key is inserted
         * exactly as given.
         */
        fun getDestination(serviceKey: String) =
            route().replace("{serviceKey}", serviceKey)
    }

    object PrebookPickerWheelRoute : RidePreviewRoute("prebook-picker-wheel")

    object PrebookTermsConditionsRoute : RidePreviewRoute("prebook_terms_conditions")

    object TopBannerDialogRoute : RidePreviewRoute("top-banner-dialog")
}
