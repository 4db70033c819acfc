/*
 * Helpers that derive super-app screen state: one finds the nested grid belonging to the selected
 * grid service, the other builds the starting state flags from an app config that may be null.
 */
package app.superapp.viewmodel

import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.AppServiceType
import app.tile.GridComponentUiModel
import app.tile.ServiceGridRowUiModel
import app.tile.ServiceGridUiModel

fun superAppComponentsSequence(row: ServiceGridRowUiModel) =
    row.superAppComponents.asSequence()

fun SuperAppViewModel.SuperAppState.findExpandedGrid(): ServiceGridUiModel? {
    // Only a grid-type selection can be expanded, so any other selection, or none, yields null
    // straight away.
    val selectedService = this.selectedService as? AppServiceType.Grid ?: return null
    // Components of every row are scanned in order, and the first grid component whose type and
    // key both match the selection wins; its rows are wrapped in a grid with an empty title. A
    // missing grid or no match gives null.
    return serviceGrid.data?.rows
        ?.asSequence()
        ?.flatMap(::superAppComponentsSequence)
        ?.filterIsInstance<GridComponentUiModel>()
        ?.firstOrNull {
            it.serviceType == selectedService && it.serviceKey == selectedService.key
        }
        ?.rows
        ?.let {
            ServiceGridUiModel(
                title = "",
                rows = it
            )
        }
}

fun AppConfig?.toServiceGridState(): SuperAppViewModel.SuperAppState {
    return SuperAppViewModel.SuperAppState(
        clientDiscoveryEnabled = this?.superAppClientDiscovery?.enable ?: false,
        superAppSearchEnable = this?.zaldeNor?.enable ?: false,
        superAppBottomSheet = this?.superAppBottomSheetLayout?.enable ?: false,
        newMoreScreen = this?.moreNewDesign?.enable == true && (this?.superAppBottomSheetLayout?.enable == true)
    )
}
