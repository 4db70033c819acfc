/*
 * Holds the full content of one inbox message: subject, body, creation time, optional image URL,
 * importance flag and a list of typed attachments. Each Attachment names its kind through the
 * nested MessageType enum, and the companion supplies a fixed sample with two attachments.
 */
package taxi.tap30.passenger.feature.inbox

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class InboxMessageDetail(
    val id: String,
    val subject: String,
    val createdAt: TimeEpoch,
    val imageUrl: String?,
    val body: String,
    val isImportant: Boolean,
    val attachments: List<Attachment>
) {
    /**
     * One attachment: type picks its kind from MessageType, while link and title are plain
     * strings.
     */
    @Keep
    data class Attachment(
        val link: String,
        val title: String,
        val type: MessageType
    )

    /**
     * Lists fourteen kinds of attachment; adding or reordering constants changes their ordinal
     * values.
     */
    @Keep
    enum class MessageType {
        AUDIO,
        DOC,
        IMAGE,
        IMAGE_TAG,
        LINK,
        SUBSCRIPTION_LINK,
        VIDEO,
        WEB_LINK,
        SUBSCRIPTION_WEB_LINK,
        ICON,
        THUMBNAIL,
        DIRECT_LINK,
        BANNER_IMAGE,
        COPYABLE_VALUE,
    }

    companion object {
        /**
         * Sample detail whose body repeats one sentence twenty times, with a COPYABLE_VALUE
         * attachment and a BANNER_IMAGE attachment that share the same link.
         */
        val mock = InboxMessageDetail(
            id = "id",
            subject = "پایان تاریخ اعتبار!",
            body = "جهت استفاده مجدد از کیف نمونه (سرویس اعتباری) و جلوگیری از جریمه .".repeat(20),
            imageUrl = "https://fastly.picsum.photos/id/866/536/354.jpg?hmac=tGofDTV7tl2rprappPzKFiZ9vDh5MKj39oa2D--gqhA",
            createdAt = TimeEpoch(0L),
            isImportant = false,
            attachments = listOf(
                Attachment(
                    link = "http://google.com",
                    type = MessageType.COPYABLE_VALUE,
                    title = "FAV23UY65"
                ),
                Attachment(
                    link = "http://google.com",
                    type = MessageType.BANNER_IMAGE,
                    title = "دانلود آخرین نسخه اپ نمونه"
                )
            )
        )
    }
}
