/*
 * Models the question block of the rating screen as a closed set of variants: badge picks, driver
 * and co-rider dissatisfaction reasons, or nothing. Each variant draws itself in Compose and also
 * reports its items for submission. Selection is read only from the status already stored on each
 * list entry. Clicks leave the model only as callbacks carrying a key, and for reasons also a
 * RiderRole, so the model's own statuses never change here. Each variant carries its own
 * minimumSelectionCount, and None fixes it at 0.
 */
package nps.model

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.collections.StableList
import badge.BadgeComponent
import badge.BadgeStatus
import badge.BadgeUiModel
import components.heading.GalrotixHeadingRow
import components.heading.HeadingRowConfig
import components.heading.ModelMarker
import widgets.RiderRole
import passenger.feature.nps.R
import dissatisfaction.DissatisfactionCoRiderReasonModel
import dissatisfaction.DissatisfactionReasonUiModel
import dissatisfaction.SubReasonStatus
import ratingreason.RatingReasonItem

/**
 * minimumSelectionCount is open so the data subclasses can redeclare it as a constructor property,
 * while still passing the same value to this constructor.
 */
sealed class NpsQuestionUiModel(open val minimumSelectionCount: Int) {
    /**
     * Every variant receives both callbacks, but Badge only calls onBadgeClicked,
     * DissatisfactionReasons only calls onDissatisfactionReasonsClicked, and None calls neither.
     */
    @Composable
    abstract fun Content(
        modifier: Modifier,
        onDissatisfactionReasonsClicked: (key: String, riderRole: RiderRole) -> Unit,
        onBadgeClicked: (key: String) -> Unit
    )

    /**
     * Returns every item whatever its selection status.
     */
    abstract fun allItems(): List<RatingReasonItem>

    /**
     * Only DissatisfactionReasons can return a non-empty list here.
     */
    abstract fun selectedCoRiderReasons(): List<RatingReasonItem>

    abstract fun selectedReasons(): List<RatingReasonItem>

    data class Badge(
        val badges: StableList<BadgeUiModel>,
        override val minimumSelectionCount: Int
    ) : NpsQuestionUiModel(minimumSelectionCount) {
        @Composable
        override fun Content(
            modifier: Modifier,
            onDissatisfactionReasonsClicked: (key: String, riderRole: RiderRole) -> Unit,
            onBadgeClicked: (key: String) -> Unit
        ) {
            // A click forwards only the badge key; the badge's status is left as it is.
            BadgeComponent(
                badgeList = badges,
                onItemClicked = { onBadgeClicked(it.badge.key) },
                modifier = modifier
            )
        }

        override fun allItems(): List<RatingReasonItem> {
            return badges.map { it.badge }
        }

        override fun selectedCoRiderReasons(): List<RatingReasonItem> {
            return emptyList()
        }

        override fun selectedReasons(): List<RatingReasonItem> {
            // Keeps the order of badges. For example, with A Selected and B not, the result is
            // just [A.badge].
            return badges.filter { it.status == BadgeStatus.Selected }.map { it.badge }
        }
    }

    /**
     * telnoTraReasons is the second chip list, and its clicks are reported with RiderRole.CoRider.
     */
    data class DissatisfactionReasons(
        val reasons: StableList<DissatisfactionReasonUiModel>,
        val telnoTraReasons: StableList<DissatisfactionCoRiderReasonModel>,
        val title: String,
        override val minimumSelectionCount: Int
    ) : NpsQuestionUiModel(minimumSelectionCount) {
        @Composable
        override fun Content(
            modifier: Modifier,
            onDissatisfactionReasonsClicked: (key: String, riderRole: RiderRole) -> Unit,
            onBadgeClicked: (key: String) -> Unit
        ) {
            // This flag is computed once and decides both whether the first section is expandable
            // and whether the second section is drawn at all.
            val isCoRiderEmpty = telnoTraReasons.isEmpty()
            Column(modifier = modifier.fillMaxWidth()) {
                GalrotixHeadingRow(
                    config = HeadingRowConfig(
                        description = title,
                        trailing = ModelMarker.SecondaryModel,
                        centered = true
                    )
                )
                // Main chips report RiderRole.Driver. A separator is drawn only when a co-rider
                // section follows.
                dissatisfaction.DissatisfactionReasons(
                    dissatisfactionReasonUiModelList = reasons,
                    onItemClicked = { onDissatisfactionReasonsClicked(it.key, RiderRole.Driver) },
                    chipTitle = stringResource(id = R.string.driver_nps_chips_category_title),
                    iconRes = R.drawable.ic_nps_passenger,
                    expandable = isCoRiderEmpty.not()
                )
                // The co-rider section is shown only when there are co-rider reasons.
                if (isCoRiderEmpty.not()) {
                    // The co-rider section is always expandable and uses the same item key in the
                    // callback, changing only the role.
                    dissatisfaction.DissatisfactionReasons(
                        dissatisfactionReasonUiModelList = telnoTraReasons,
                        onItemClicked = {
                            onDissatisfactionReasonsClicked(
                                it.key,
                                RiderRole.CoRider
                            )
                        },
                        chipTitle = stringResource(R.string.telnotra_nps_chip_title),
                        iconRes = R.drawable.ic_nps_driver,
                        expandable = true
                    )
                }
            }
        }

        override fun allItems(): List<RatingReasonItem> {
            // Driver reasons come first, then co-rider reasons. Duplicates are kept, so a reason
            // present in both lists appears twice.
            return reasons.map { it.reason } + telnoTraReasons.map { it.reason }
        }

        /**
         * The return type narrows to TextItem, which the override allows because List is
         * covariant.
         */
        override fun selectedCoRiderReasons(): List<RatingReasonItem.TextItem> {
            return telnoTraReasons.filter { it.status == SubReasonStatus.Selected }.map { it.reason }
        }

        override fun selectedReasons(): List<RatingReasonItem.TextItem> {
            return reasons.filter { it.status == SubReasonStatus.Selected }.map { it.reason }
        }
    }

    /**
     * Has no items and requires no selection, so it shows nothing and reports empty lists.
     */
    data object None : NpsQuestionUiModel(0) {
        @Composable
        override fun Content(
            modifier: Modifier,
            onDissatisfactionReasonsClicked: (key: String, riderRole: RiderRole) -> Unit,
            onBadgeClicked: (id: String) -> Unit
        ) {
            // Only a Spacer carrying the caller's modifier is drawn, so neither callback can ever
            // fire.
            Spacer(modifier = modifier)
        }

        override fun allItems(): List<RatingReasonItem> {
            return emptyList()
        }

        override fun selectedCoRiderReasons(): List<RatingReasonItem> {
            return emptyList()
        }

        override fun selectedReasons(): List<RatingReasonItem> {
            return emptyList()
        }
    }
}
