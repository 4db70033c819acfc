package app.torvavex.navigation

sealed class TorvaVexRoute(private val path: String) {
    fun route() = "ride-preview/$path"

    object GuideDialogRoute : TorvaVexRoute("guide-dialog/{serviceKey}") {
        /**
         * For example, key "eco" gives "ride-preview/guide-dialog/eco". The key is inserted
         * exactly as given.
         */
        fun getDestination(serviceKey: String) =
            route().replace("{serviceKey}", serviceKey)
    }

    object PrebookPickerWheelRoute : TorvaVexRoute("prebook-picker-wheel")

    object PrebookTermsConditionsRoute : TorvaVexRoute("prebook_terms_conditions")

    object TopBannerDialogRoute : TorvaVexRoute("top-banner-dialog")
}
