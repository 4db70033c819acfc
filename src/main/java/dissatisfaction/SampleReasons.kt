package dissatisfaction

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Sample reasons for the dissatisfaction previews: one of each status, so a preview shows every
 * chip look.
 */
internal fun getSampleReasons(): ImmutableList<SubReason2> = persistentListOf(
    SubReasonUiModel(key = "late", text = "دیر رسید", status = SubReasonStatus.Selected),
    SubReasonUiModel(key = "route", text = "مسیر طولانی", status = SubReasonStatus.Selectable),
    SubReasonUiModel(key = "behaviour", text = "رفتار نامناسب", status = SubReasonStatus.Disabled),
)
