/*
 * Holds the data for showing one partner app: an id, a title, an image URL and a link to open.
 * Values are built from domain PartnerApp objects by the toUiModel extension, which copies these
 * four fields one to one without changing them. The @Immutable annotation tells Compose that a
 * value never changes after it is built, so a composable given an equal instance can skip
 * recomposition. The companion object adds a fixed list of sample entries alongside the real data
 * path.
 */
package partnerapps.ui

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * UI model for a partner app.
 */
@Immutable
data class PartnerAppUiModel(
    val id: String,
    val title: String,
    val imageUrl: String,
    val ctaLink: String,
) {
    /**
     * Holds shared sample data only, and nothing in this class reads it, so changes here reach
     * only code that refers to mockItems directly.
     */
    companion object {
        /**
         * The five entries have different ids and titles but share one image URL and one link. As
         * an ImmutableList built by persistentListOf, it cannot be changed through this reference,
         * so it can be passed to Compose as a stable parameter.
         */
        val mockItems: ImmutableList<PartnerAppUiModel> =
            persistentListOf(
                PartnerAppUiModel(
                    id = "achareh",
                    title = "خانه‌یار",
                    imageUrl = "https://static.ridehail.example/partner.png",
                    ctaLink =
                        "https://partner.example/categories?source_app=ANDROID&source_app_version=8.0.1&utm_campaign=host_services&utm_medium=app_icon&utm_source=host_app&track_id=QU5EUk9JRDo1ODM5NDY1MzpmYTBmZjQ3OS0wMDQ3LTRkZWYtOGU0ZS1iY2JhYTE0ZjFjYjE6QUNIQVJF",
                ),
                PartnerAppUiModel(
                    id = "ring",
                    title = "پیوند",
                    imageUrl = "https://static.ridehail.example/partner.png",
                    ctaLink =
                        "https://partner.example/categories?source_app=ANDROID&source_app_version=8.0.1&utm_campaign=host_services&utm_medium=app_icon&utm_source=host_app&track_id=QU5EUk9JRDo1ODM5NDY1MzpmYTBmZjQ3OS0wMDQ3LTRkZWYtOGU0ZS1iY2JhYTE0ZjFjYjE6QUNIQVJF",
                ),
                PartnerAppUiModel(
                    id = "ring1",
                    title = "پیوند 2",
                    imageUrl = "https://static.ridehail.example/partner.png",
                    ctaLink =
                        "https://partner.example/categories?source_app=ANDROID&source_app_version=8.0.1&utm_campaign=host_services&utm_medium=app_icon&utm_source=host_app&track_id=QU5EUk9JRDo1ODM5NDY1MzpmYTBmZjQ3OS0wMDQ3LTRkZWYtOGU0ZS1iY2JhYTE0ZjFjYjE6QUNIQVJF",
                ),
                PartnerAppUiModel(
                    id = "ring2",
                    title = "پیوند 3",
                    imageUrl = "https://static.ridehail.example/partner.png",
                    ctaLink =
                        "https://partner.example/categories?source_app=ANDROID&source_app_version=8.0.1&utm_campaign=host_services&utm_medium=app_icon&utm_source=host_app&track_id=QU5EUk9JRDo1ODM5NDY1MzpmYTBmZjQ3OS0wMDQ3LTRkZWYtOGU0ZS1iY2JhYTE0ZjFjYjE6QUNIQVJF",
                ),
                PartnerAppUiModel(
                    id = "flytoday",
                    title = "سفرینو",
                    imageUrl = "https://static.ridehail.example/partner.png",
                    ctaLink =
                        "https://partner.example/categories?source_app=ANDROID&source_app_version=8.0.1&utm_campaign=host_services&utm_medium=app_icon&utm_source=host_app&track_id=QU5EUk9JRDo1ODM5NDY1MzpmYTBmZjQ3OS0wMDQ3LTRkZWYtOGU0ZS1iY2JhYTE0ZjFjYjE6QUNIQVJF",
                ),
            )
    }
}
