/*
 * Shows the confirmation screen for buying a loyalty item and drives navigation from the purchase
 * result. It gets an activity-scoped LoyaltyPurchaseViewModel, observes its purchaseAction
 * LiveData as Compose state, and reacts to each new value in a LaunchedEffect. Success replaces
 * this screen with the success route, and failure shows a toast. The confirm button calls
 * purchaseItem with the item's id and shows a loading state while the result is PurchaseLoading.
 */
package app.loyalty.ui

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import app.designsystem.extension.getActivity
import app.theme2.LocalNavigation
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import org.koin.compose.currentKoinScope
import designsystem.button.ButtonState
import loyalty.navigation.LoyaltySuccessfulPurchaseScreenRoute
import loyalty.viewmodel.LoyaltyPurchaseViewModel
import app.purchase.PurchaseSuccess as Completed
import app.purchase.PurchaseLoading
import app.purchase.PurchaseError as TaskFailed
import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem
import taxi.tap30.passenger.datastore.LoyaltyItemDetail

@Composable
fun LoyaltyConfirmPurchaseScreen(item: LoyaltyItemDetail) {
    val context = LocalContext.current
    val navController = LocalNavigation.current

    // Activity-scoped view model resolved from the current Koin scope
    val koinScope = currentKoinScope()
    // The cast throws unless the context resolves to a ComponentActivity. Using the activity's
    // store lets the purchase state outlive this composable and be shared with other screens in
    // the same activity.
    val viewModelStoreOwner = context.getActivity() as ComponentActivity
    val loyaltyViewModel: LoyaltyPurchaseViewModel = resolveViewModel(
        LoyaltyPurchaseViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        koinScope,
        null
    )

    val purchaseResult by loyaltyViewModel.purchaseAction.observeAsState()
    // Keyed on purchaseResult, the effect restarts only when the observed value changes. A
    // recomposition with the same value does not repeat the navigation or the toast.
    LaunchedEffect(purchaseResult) {
        when (purchaseResult) {
            is Completed -> {
                // Popping first removes the confirm screen, so going back from the success screen
                // does not return here.
                navController.popBackStack()
                navController.navigate(
                    route = LoyaltySuccessfulPurchaseScreenRoute.getDestination(
                        args = (purchaseResult as Completed<String, LoyaltyPurchasedItem>).result
                    )
                )
            }

            is TaskFailed -> {
                val error = purchaseResult as TaskFailed<*>
                val errorMessage = error.errorMessage
                // A failure without a message shows nothing, and the button simply returns to
                // Enabled.
                if (errorMessage != null) {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }

            is PurchaseLoading -> {}
            null -> {}
        }
    }

    // Every state other than loading keeps the button clickable, including null before any
    // purchase and a failed result.
    val buttonState = when (purchaseResult) {
        is PurchaseLoading -> ButtonState.Loading
        else -> ButtonState.Enabled
    }

    LoyaltyConfirmPurchaseScreenContent(
        item = item,
        confirmButtonState = buttonState,
        onConfirmPurchaseClick = {
            loyaltyViewModel.purchaseItem(itemId = item.id)
        },
        onBackClick = {
            navController.popBackStack()
        }
    )
}
