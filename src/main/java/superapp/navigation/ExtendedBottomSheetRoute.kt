/*
 * Shows the extended services bottom sheet from SuperAppViewModel state; whether it is expanded
 * follows isBottomSheetLayoutEnabled. When a service card is tapped, the route logs the click,
 * passes the selection to the injected callback, then pops the sheet.
 */
package superapp.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.superapp.viewmodel.SuperAppViewModel
import app.superservice.ServiceCardClickParams
import compose.extension.state
import superapp.ui.ExtendedBottomSheet
import taxi.tap30.passenger.domain.entity.AppServiceType

class ExtendedBottomSheetRoute(
    private val superAppViewModel: SuperAppViewModel,
    private val onServiceSelected: (NavHostController, ServiceCardClickParams) -> Unit,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val state = superAppViewModel.state()

        ExtendedBottomSheet(
            state = state.value,
            expanded = state.value.isBottomSheetLayoutEnabled,
            onServiceCardClick = { data, source ->
                val selectedServiceType = state.value.selectedService as? AppServiceType.Grid
                val categoryName = selectedServiceType?.key ?: ""
                superAppViewModel.serviceCardClickEvent(
                    data = data,
                    bannerName = source,
                    categoryId = categoryName,
                    categoryType = "category",
                )
                onServiceSelected(navController, data)
                navController.popBackStack()
            }
        )
    }
}
