/*
 * Shows a list of special discounts from a Koin-resolved view model under a fixed top bar. The
 * screen reads the view model's offers resource and draws anything only when it is a Success
 * holding at least one discount. It then hands that list to a helper that adds one card per
 * discount to a LazyColumn. Each card click is first reported to the view model and then passed to
 * the caller's callback.
 */
package discountcenter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.theme2.GalrotixTheme
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.state
import org.koin.compose.currentKoinScope
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import discount.center.viewmodel.SpecialDiscountsViewModel
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.SpecialDiscount

@Composable
fun SpecialDiscountsScreen(
    onActionClick: (BaseDiscount) -> Unit,
    onCardClick: (BaseDiscount) -> Unit,
    onBackPressed: () -> Unit
) {
    // Resolves the view model from the current Koin scope
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Extras come from the same owner whose store holds the view model, so saved-state and
    // creation data match that store.
    val extras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    // With no key, qualifier or parameters passed, the instance is looked up by class in the
    // owner's store, so recompositions reuse one view model.
    val viewModel = resolveViewModel(
        SpecialDiscountsViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        koinScope,
        null,
    )
    val specialOffers = viewModel.state().value.specialOffers
    // A loading, failed or empty result draws nothing at all, including the top bar and its back
    // button.
    if (
        specialOffers is Success<List<SpecialDiscount>> &&
        specialOffers.data.isNotEmpty()
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleSection(onBackPressed = onBackPressed)
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = GalrotixTheme.paddings.padding16),
                verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding16),
            ) {
                // Passing this LazyListScope lets a plain, non-composable function add items to
                // the list.
                buildSpecialOffersItems(
                    specialOffers = specialOffers,
                    viewModel = viewModel,
                    onActionClick = onActionClick,
                    onCardClick = onCardClick,
                    scope = this,
                )
            }
        }
    }
}

/**
 * Every card callback fires the matching view model event before the caller's callback, so the
 * event is recorded even if the caller navigates away.
 */
private fun buildSpecialOffersItems(
    specialOffers: Resource<List<SpecialDiscount>>,
    viewModel: SpecialDiscountsViewModel,
    onActionClick: (BaseDiscount) -> Unit,
    onCardClick: (BaseDiscount) -> Unit,
    scope: LazyListScope,
) {
    // The cast depends on the caller's Success check; a non-Success resource would throw
    // ClassCastException here.
    scope.items(
        items = (specialOffers as Success<List<SpecialDiscount>>).data,
        itemContent = { item ->
            SpecialDiscountCard(
                item = item,
                modifier = Modifier,
                onActionClick = {
                    viewModel.onActionClickEvent(it)
                    onActionClick(it)
                },
                onCardClick = {
                    viewModel.onCardClickedEvent(it)
                    onCardClick(it)
                }
            )
        }
    )
}

/**
 * Draws a collapsed, fixed top app bar padded below the status bar, with its content taken from
 * SpecialDiscountsComposables.specialDiscountsLambda1.
 */
@Composable
fun TitleSection(onBackPressed: () -> Unit) {
    GalrotixTopAppBar(
        type = TopAppBarType.Fixed,
        state = GalrotixTopAppBarState.Collapsed,
        modifier = Modifier.statusBarsPadding(),
        onBackPressed = onBackPressed,
        content = SpecialDiscountsComposables.specialDiscountsLambda1,
    )
}
