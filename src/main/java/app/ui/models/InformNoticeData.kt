package app.ui.models

import app.ui.icons.DrawableResource

/**
 * Only icon and type have defaults; caption must be passed, even as null.
 */
public data class InformNoticeData(
    val state: TelnoTraDisplay,
    val priority: GetBottomSheetTextGuideUseCase,
    val title: String,
    val icon: DrawableResource? = null,
    val caption: String?,
    val type: AttachmentHandler = AttachmentHandler.Row,
)
