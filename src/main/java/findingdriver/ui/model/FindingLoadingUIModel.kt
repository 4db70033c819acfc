/*
 * Holds what the finding-driver loading screen shows: an incentive state, an urgency flag, and
 * title and description text.
 */
package findingdriver.ui.model

import app.incentive.model.RideOfferMode
import app.architecture.StringResource

data class FindingLoadingUIModel(
    val type: IncentiveState,
    val isUrgent: Boolean,
    val title: StringResource,
    val description: StringResource,
) {
    companion object {
			/**
			 * Fixed sample value built from literal text, with an incentive state and urgency
			 * turned off.
			 */
			val mock = FindingLoadingUIModel(
					type = IncentiveState.Incentive(
							text = "تا ۱۲ شب به همین مبدا برگرد 30 درصد تخفیف بگیر",
							incentiveType = RideOfferMode.EvraLio,
					),
					isUrgent = false,
					title = StringResource.TextStringResource("1 در حال جستجو"),
					description = StringResource.TextStringResource("1 توضیحات فایندینگ لودینگ")
			)
    }
}
