/*
 * Holds the ordered list of partner apps to show, plus a fixed sample layout.
 */
package taxi.tap30.passenger.domain.entity

data class PartnerAppsLayout(
    val partnerAppItems: List<PartnerApp>,
) {
    companion object {
        /**
         * Fixed sample of three PartnerApp entries built by position, so the arguments must follow
         * PartnerApp's constructor order; all three share the same image and link URLs and differ
         * only in their first two arguments.
         */
        val Mock = PartnerAppsLayout(
            partnerAppItems = listOf(
                PartnerApp(
                    "partner-1",
                    "\u0631\u06cc\u0646\u06af",
                    "https://example.com/image.png",
                    "https://example.com",
                ),
                PartnerApp(
                    "partner-2",
                    "\u0622\u0686\u0627\u0631\u0647",
                    "https://example.com/image.png",
                    "https://example.com",
                ),
                PartnerApp(
                    "partner-3",
                    "\u0641\u0644\u0627\u06cc\u200c\u062a\u0648\u200c\u062f\u06cc",
                    "https://example.com/image.png",
                    "https://example.com",
                ),
            )
        )
    }
}
