/*
 * Notice content where icon defaults to null and type to NoticeStyle.Row, while caption must
 * always be passed even though it may be null.
 */
package app.ui.models

import dev.icerock.moko.resources.ImageResource as DrawableResource

public data class InformNoticeData(
    val state: InformState,
    val priority: InformPriority,
    val title: String,
    val icon: DrawableResource? = null,
    val caption: String?,
    val type: NoticeStyle = NoticeStyle.Row,
)
