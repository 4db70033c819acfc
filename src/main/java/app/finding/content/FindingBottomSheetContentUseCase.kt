package app.finding.content

import app.architecture.StringResource
import app.finding.ui.FindingItem
import app.finding.ui.FindingOptionRow
import app.finding.ui.Header2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.feature.findingdriver.R

/**
 * The rows of the finding bottom sheet, top to bottom. Rows up to the hidden marker show in the
 * peeked sheet; the rest show once the sheet is expanded.
 */
class FindingBottomSheetContentUseCase {
    fun execute(): ImmutableList<FindingItem> = persistentListOf(
        FindingItem.DividerItem,
        FindingItem.BannerItem,
        FindingItem.HiddenItem,
        Header2.Options(StringResource.Resource(R.string.cab_ride_options_header)),
        FindingOptionRow.Urgent,
        FindingOptionRow.CancelRequest,
        FindingItem.SpacerItem,
        Header2.Details(StringResource.Resource(R.string.cab_ride_details_header)),
        FindingItem.FooterItem,
    )
}
