package ir.dorravo.referrer

import ir.dorravo.utils.common.Time

/** The install referrer one store gave; isGiven is false when the store had none. */
data class ReferrerData(
    val isGiven: Boolean = false,
    val source: String? = null,
    val installBeginTime: Time? = null,
    val referrerClickTime: Time? = null,
    val referrer: String? = null
)
