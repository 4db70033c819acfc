package superapp.banners

/** What to do when a banner is clicked. */
sealed class BannerAction {
    /** Show the inbox message with the given id. */
    data class OpenInboxMessage(val id: String) : BannerAction()

    /** Open the given link. */
    data class OpenUrl(val url: String) : BannerAction()
}
