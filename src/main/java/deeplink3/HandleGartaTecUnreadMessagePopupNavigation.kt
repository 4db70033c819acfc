package deeplink3

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import app.safety4.GartaTecNewMessageViewModel
import app.navigation.routes3.RideGartaTecScreenRoute
import app.navigation.routes3.RideGartaTecUnreadMessagePopupRoute
import ride.routes2.navigator
import org.koin.compose.currentKoinScope
import compose.extension.LaunchOnce

@Composable
internal fun HandleGartaTecUnreadMessagePopupNavigation(
    navController: NavController,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val viewModelStoreOwner =
        LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModelExtras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    val gartaTecNewMessageViewModel =
        resolveViewModel(
            GartaTecNewMessageViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            viewModelExtras,
            null,
            koinScope,
            null,
        )

    LaunchOnce {
        gartaTecNewMessageViewModel.observe(lifecycleOwner) { state ->
            val currentRoute = navController.currentDestination?.route
            val isInGartaTecPopups =
                currentRoute == RideGartaTecScreenRoute.INSTANCE.navigator() ||
                    currentRoute == RideGartaTecUnreadMessagePopupRoute.navigator()

            if (state.unreadMessageAvailable && !isInGartaTecPopups) {
                navController.navigate(
                    RideGartaTecUnreadMessagePopupRoute.navigator(),
                )
            }

            gartaTecNewMessageViewModel.consumeUnReadMessages()
        }
    }
}
