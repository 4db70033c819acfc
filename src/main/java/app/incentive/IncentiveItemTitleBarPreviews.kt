/*
 * Renders a preview column with the title bars of two incentive cards, one from a classic
 * incentive and one from a return-ride incentive, each mapped to an IncentiveItemUIModel. The
 * models sit in remembered MutableState and are only read through the two getters, so nothing in
 * this file changes them after they are created. Each IncentiveItemTitleBar is shown with the
 * metro promo marked as not brought over and with no category click handler.
 */
package app.incentive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.incentive.ui.IncentiveItemUIModel
import app.incentive.ui.toIncentiveItemUIModel
import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive.IncentiveClassic
import app.incentive.model.IncentiveQuestDescriptions
import app.incentive.model.Incentive.IncentiveReturnRide
import app.data.sync.DiscountCategory
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.domain.entity.TimeEpoch

object IncentiveItemTitleBarPreviews {

    /**
     * Needs a ColumnScope receiver and a composition for remember. Unlike the card preview, this
     * column has no padding and stacks its children from the top with no spacing.
     */
    @Composable
    fun ColumnScope.incentiveItemTitleBarLambda() {
        Column(
            modifier = Modifier
                .background(GalrotixTheme.colors.surface.accent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses the same classic incentive setup as the card preview. remember builds the model
            // once, instead of again on every recomposition.
            val firstItemState = remember {
                mutableStateOf(
                    IncentiveClassic(
                        id = "",
                        items = emptyList(),
                        applyStatus = ApplyStatus.READY,
                        descriptions = IncentiveQuestDescriptions(
                            title = "جایزه",
                            mainConditionDescription = "سفر برو جایزه بگیر",
                            requirementDescription = "هر بار سفر بری یه جایزه بهت میدیم",
                        ),
                        all = 4,
                        done = 10
                    ).toIncentiveItemUIModel(
                        isMetroPaykPromoActive = false,
                        holyDayEventCategory = DiscountCategory.EmptyCategory
                    )
                )
            }
            // endTime comes from TimeEpoch.now() at first composition and stays fixed afterward,
            // because remember caches the model.
            val secondItemState = remember {
                mutableStateOf(
                    IncentiveReturnRide(
                        id = "",
                        items = emptyList(),
                        applyStatus = ApplyStatus.READY,
                        descriptions = IncentiveQuestDescriptions(
                            title = "با برگشت به مبدا ۳۰ درصد تخفیف همیشگی بگیر عشق کن",
                            mainConditionDescription = "سفر برو جایزه بگیر",
                            requirementDescription = "هر بار سفر بری یه جایزه بهت میدیم",
                        ),
                        endTime = TimeEpoch.now(),
                        remainingTime = null,
                        capacityExceeded = false,
                        passedTime = null
                    ).toIncentiveItemUIModel(
                        isMetroPaykPromoActive = false,
                        holyDayEventCategory = DiscountCategory.EmptyCategory
                    )
                )
            }
            // Passing null for onMetroPaykCategoryClick leaves the title bar with no category
            // click handler. The ?. skips the bar if the state is null.
            firstItemState.getFirstItemState()?.apply {
                IncentiveItemTitleBar(
                    uiModel = this,
                    isMetroPaykBroughtOver = false,
                    onMetroPaykCategoryClick = null
                )
            }
            // Drawn below the first bar, since the column arranges its children from the top.
            secondItemState.getSecondItemState()?.apply {
                IncentiveItemTitleBar(
                    uiModel = this,
                    isMetroPaykBroughtOver = false,
                    onMetroPaykCategoryClick = null
                )
            }
        }
    }

    /**
     * Plain read of the state value. There is no setter here, so both states keep their first
     * models.
     */
    private fun MutableState<IncentiveItemUIModel?>.getFirstItemState(): IncentiveItemUIModel? =
        value


    private fun MutableState<IncentiveItemUIModel?>.getSecondItemState(): IncentiveItemUIModel? =
        value

}
