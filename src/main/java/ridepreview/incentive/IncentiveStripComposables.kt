/*
 * Preview content that renders incentive strips across the incentive types and apply statuses. For
 * each ApplyStatus entry it builds one incentive of each of four types, all sharing the same
 * placeholder descriptions and empty ids and lists. Each incentive is mapped to a strip UI model
 * by its position, and only non-null models are drawn in a spaced column.
 */
package ridepreview.incentive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive
import app.incentive.model.IncentiveQuestDescriptions
import app.theme2.GalrotixTheme
import ridepreview.incentive2.toIncentiveQuestStripUIModel
import taxi.tap30.passenger.domain.entity.TimeEpoch

object IncentiveStripComposables {

    // region Strip preview

    /**
     * Preview content showing an incentive strip for every incentive type and [ApplyStatus].
     */
    val incentiveStripLambda: @Composable ColumnScope.() -> Unit = {
        val desc = IncentiveQuestDescriptions(
            title = "سفر برو جایزه و تخفیف بگیر!",
            description = "سفر برو جایزه و تخفیف بگیر!",
            preview = "سفر برو جایزه و تخفیف بگیر!",
            finding = "سفر برو جایزه و تخفیف بگیر!",
            gallaRo = "سفر برو جایزه و تخفیف بگیر!",
            popUp = "سفر برو جایزه و تخفیف بگیر!",
            prizeSuggestion = "سفر برو جایزه و تخفیف بگیر!",
            prizeTitle = "سفر برو جایزه و تخفیف بگیر!",
            prizeDescription = "سفر برو جایزه و تخفیف بگیر!",
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding10),
            horizontalAlignment = Alignment.Start,
        ) {
            val randomIncentive = Incentive.IncentiveClassic("", emptyList(), ApplyStatus.entries.random(), desc, 0, 0)
            val pairs = mutableListOf<Incentive>()
            // Order per status is surprise, classic, return ride, then back-to-back. With N
            // statuses the list holds 4N items, and index 2 is the return-ride incentive of the
            // first status.
            for (status in ApplyStatus.entries) {
                pairs += Incentive.IncentiveSurpriseElement("", emptyList(), status, desc)
                pairs += Incentive.IncentiveClassic("", emptyList(), status, desc, 0, 0)
                // TimeEpoch.now() is read at each composition, so these time-based strips can
                // differ between recompositions.
                pairs += Incentive.IncentiveReturnRide("", emptyList(), status, desc, TimeEpoch.now(), null, false)
                pairs += Incentive.IncentiveBackToBack("", emptyList(), status, desc, TimeEpoch.now())
            }

            // Only the third strip is marked as changed.
            val mapped = pairs.mapIndexed { index, incentive ->
                incentive.toIncentiveQuestStripUIModel(index == 2)
            }
            // The mapper may return null for some incentive and status combinations. Those are
            // skipped, so fewer than 4N strips can appear.
            for (model in mapped) {
                if (model != null) {
                    // The click handler is an empty lambda because previews have no navigation.
                    IncentiveStrip(model, { /* no-op in previews */ })
                }
            }
        }
    }

    // endregion
}
