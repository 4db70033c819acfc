/*
 * Builds a preview column with two incentive cards, one from a classic incentive and one from a
 * return-ride incentive, each mapped to an IncentiveItemUIModel and held in remembered
 * MutableState. IncentiveItem draws each model and gets callbacks. The reclaim callback flips
 * isClaimed through the private MutableState extensions, which write a new copy back so Compose
 * redraws the card. The get/set helpers only read and write the state value, and the empty-action
 * helpers leave the state unchanged.
 */
package app.incentive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.incentive.ui.IncentiveItemUIModel
import app.incentive.ui.toIncentiveItemUIModel
import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive.IncentiveClassic
import app.incentive.model.IncentiveQuestDescriptions
import app.incentive.model.Incentive.IncentiveReturnRide
import app.data.sync.DiscountCategory
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.domain.entity.TimeEpoch

object IncentiveItemPreviews {

    /**
     * Must run inside a ColumnScope and a composition because it calls remember. The accent
     * background, 10dp padding and 10dp spacing frame both cards.
     */
    @Composable
    fun ColumnScope.incentiveItemLambda() {
        Column(
            modifier = Modifier
                .background(GalrotixTheme.colors.surface.accent)
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // remember keeps this state across recompositions, so a toggled isClaimed survives
            // redraws; without it each recomposition would rebuild the model and drop the toggle.
            // With the promo flag off and an empty category, the model is built without those
            // extras.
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
            // TimeEpoch.now() runs once, when the state is first remembered, so endTime stays
            // fixed afterward; remainingTime and passedTime stay null.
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


            // The ?. skips the card while the state holds null, and apply makes the model the
            // receiver passed as uiModel.
            firstItemState.getFirstItemState()?.apply {
                IncentiveItem(
                    uiModel = this,
                    onReclaimAction = { firstItemState.toggleFirstClaimed() },
                    onEmptyAction = { firstItemState.onFirstEmptyAction() }
                )
            }

            // Bound to its own state, so toggling this card never changes the first one.
            secondItemState.getSecondItemState()?.apply {
                IncentiveItem(
                    uiModel = this,
                    onReclaimAction = { secondItemState.toggleSecondClaimed() },
                    onEmptyAction = { secondItemState.onSecondEmptyAction() }
                )
            }

        }
    }

    /**
     * Reading the value during composition subscribes this scope to later writes.
     */
    private fun MutableState<IncentiveItemUIModel?>.getFirstItemState(): IncentiveItemUIModel? =
        value

    /**
     * Writing a new value makes Compose recompose everything that read it.
     */
    private fun MutableState<IncentiveItemUIModel?>.setFirstItemState(value: IncentiveItemUIModel?) {
        this.value = value
    }

    // Flips the claimed flag of the shown item.
    private fun MutableState<IncentiveItemUIModel?>.toggleFirstClaimed() {
        // Assumes the state is non-null, which holds because it starts non-null and only copies of
        // the current model are written back. Example: isClaimed false becomes true on one tap and
        // false on the next, while copy keeps every other field.
        setFirstItemState(
            getFirstItemState()!!.run {
                copy(isClaimed = !getFirstItemState()!!.isClaimed)
            }
        )
    }

    /**
     * Has an empty body, so the empty action changes nothing.
     */
    private fun MutableState<IncentiveItemUIModel?>.onFirstEmptyAction() {

    }

    /**
     * Same plain read as the first item's getter, applied to the second state.
     */
    private fun MutableState<IncentiveItemUIModel?>.getSecondItemState(): IncentiveItemUIModel? =
        value

    private fun MutableState<IncentiveItemUIModel?>.setSecondItemState(value: IncentiveItemUIModel?) {
        this.value = value
    }

    // Flips the claimed flag of the shown item.
    private fun MutableState<IncentiveItemUIModel?>.toggleSecondClaimed() {
        // Follows the same non-null rule and flip as the first item's toggle.
        setSecondItemState(
            getSecondItemState()!!.run {
                copy(isClaimed = !getSecondItemState()!!.isClaimed)
            }
        )
    }

    private fun MutableState<IncentiveItemUIModel?>.onSecondEmptyAction() {

    }

}
