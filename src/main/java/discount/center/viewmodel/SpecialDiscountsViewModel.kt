/*
 * Collects the discounts flow from init for the view model's lifetime and turns each emission into
 * the sorted special-offer list in State, while the two click methods only send analytics events
 * on the io dispatcher. State starts as Loading until the first emission arrives. Nothing here
 * starts a fetch, so the list changes only when the discounts flow emits.
 */
package discount.center.viewmodel

import androidx.lifecycle.viewModelScope
import app.android.ext.getTypeName
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import discount.center.GetDiscountsUseCase
import kotlinx.coroutines.launch
import discountcenter.ui.mapToViewState
import superapp.analytics.events.onDiscountCenterCardActionClicked
import superapp.analytics.events.onDiscountCenterCardClicked
import task.IntTask
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.SpecialDiscount

/**
 * Holds the "special discounts" list of the discount center: the special offers among the
 * discounts that the repository holds, highest special priority first.
 */
class SpecialDiscountsViewModel(
    private val getDiscountsUseCase: GetDiscountsUseCase,
    private val getUserIdUseCase: IntTask,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<SpecialDiscountsViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        observeSpecialOffers()
    }

    private fun observeSpecialOffers() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // Each emission replaces the whole list: null gives Idle, and a list without
                // special items gives Success with no entries. For example, priorities 1, 5, 3
                // come out as 5, 3, 1, and equal priorities keep their flow order.
                getDiscountsUseCase().collect { discounts ->
                    val specialItems: Resource<List<SpecialDiscount>> = discounts
                        ?.filterIsInstance<SpecialDiscount>()
                        ?.sortedByDescending { item -> item.specialPriority }
                        ?.let { Success(it) }
                        ?: Idle
                    applyState { copy(specialOffers = specialItems) }
                }
            } catch (e: Throwable) {
                // Any error ends the collection, and the list keeps its last state because nothing
                // restarts it.
                e.printStackTrace()
            }
        }
    }

    fun onCardClickedEvent(baseDiscount: BaseDiscount) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                onDiscountCenterCardClicked(getUserIdUseCase.execute(), baseDiscount = baseDiscount)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun onActionClickEvent(baseDiscount: BaseDiscount) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // The view state is always built as special, whatever the discount's actual type.
                val actionViewState = mapToViewState(baseDiscount, true)
                onDiscountCenterCardActionClicked(
                    getUserIdUseCase.execute(),
                    actionViewState.getTypeName(),
                    baseDiscount
                )
            } catch (throwable: Throwable) {
                // Failures are only printed, so a logging error never reaches the caller.
                throwable.printStackTrace()
            }
        }
    }

    data class State(
        val specialOffers: Resource<List<SpecialDiscount>> = Loading,
    )
}
