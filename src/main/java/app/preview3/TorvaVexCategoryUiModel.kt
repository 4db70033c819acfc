package app.preview3

import androidx.compose.runtime.Stable

/**
 * banner defaults to null, so categories without one can omit the argument.
 */
@Stable
data class TorvaVexCategoryUiModel(
    val key: String,
    val title: String,
    val items: List<TorvaVexItem>,
    val banner: TorvaVexCategoryBannerUiModel? = null,
) {
    companion object {
        const val SUGGESTION_CATEGORY_KEY: String = "SUGGESTION"
    }
}
