/*
 * Holds one inbox entry's summary: id, title, short text, creation time, optional thumbnail, and
 * importance and seen flags. The companion adds a fixed sample instance.
 */
package taxi.tap30.passenger.feature.inbox

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class InboxMessage(
    val id: String,
    val title: String,
    val shortMessage: String,
    val createdAt: TimeEpoch,
    val thumbnail: String?,
    val isImportant: Boolean,
    val seen: Boolean,
) {
    companion object {
        /**
         * Sample entry built with TimeEpoch(0L), one sentence repeated four times as shortMessage,
         * and both flags false.
         */
        val mock: InboxMessage = InboxMessage(
            id = "id",
            title = "پایان تاریخ اعتبار!",
            shortMessage = "جهت استفاده مجدد از کیف نمونه (سرویس اعتباری) و جلوگیری از جریمه .".repeat(4),
            createdAt = TimeEpoch(0L),
            thumbnail = "https://fastly.picsum.photos/id/866/536/354.jpg?hmac=tGofDTV7tl2rprappPzKFiZ9vDh5MKj39oa2D--gqhA",
            isImportant = false,
            seen = false,
        )
    }
}
