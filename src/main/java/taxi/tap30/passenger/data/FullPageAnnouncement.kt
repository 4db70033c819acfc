/*
 * Holds an announcement's id, texts, image string, optional link and display limit, derives
 * validLink from the link, and offers one sample in the companion.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep
import kotlin.random.Random
import taxi.tap30.passenger.datastore.AnnouncementLinkTitle

/**
 * validLink is declared in the class body, so equals, hashCode and toString ignore it.
 */
@Keep
data class FullPageAnnouncement(
    val id: String,
    val title : String,
    val image : String,
    val body : String,
    val link : AnnouncementLink?,
    val displayLimit: Int,
) {
    // Only a link with a non-blank title text counts as valid
    val validLink = takeIf { it.link?.title?.text?.isBlank() == false }?.link

    companion object {
        /**
         * Built once with the companion, so its id (nextLong(6) as text) stays one value from "0"
         * to "5"; its link text is non-blank, so validLink is non-null.
         */
        val mock = FullPageAnnouncement(
            Random.Default.nextLong(6).toString(),
            "مزایای نمونه برای رانندگان تاکسی اینترنتی".repeat(3),
            "https://fastly.picsum.photos/id/866/536/354.jpg?hmac=tGofDTV7tl2rprappPzKFiZ9vDh5MKj39oa2D--gqhA",
            "رانندگان (سفیران) بهدلیل مزایای مختلفی برای آنها در نظر گرفته شده است.".repeat(20),
            link = AnnouncementLink(
                AnnouncementLinkTitle("", text = "چت\u200cبات"),
                "https://join.example/driver?utm_source=Home-Page&utm_medium=Top-Banner&utm_campaign=D-ACQ"
            ),
            3
        )
    }
}
