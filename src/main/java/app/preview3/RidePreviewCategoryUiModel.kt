package app.preview3

import androidx.compose.runtime.Stable

/**
 * banner defaults to null, so categories without one can omit the argument.
 */
@Stable
data class RidePreviewCategoryUiModel(
    val key: String,
    val title: String,
    val items: List<RidePreviewItem>,
    val banner: RidePreviewCategoryBannerUiModel? = null,
) {
    companion object {
        const val SUGGESTION_CATEGORY_KEY: String = "SUGGESTION"
    }
}
