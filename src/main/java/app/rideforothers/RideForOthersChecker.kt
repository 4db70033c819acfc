package app.rideforothers

import app.config4.GetAppConfigUseCase
import app.service.AppServiceFlowUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType

class RideForOthersChecker(
    private val getAppConfigUseCase:GetAppConfigUseCase,
    private val getSelectedServiceUseCase: AppServiceFlowUseCase
    ) {


    private fun isCabSelected():Boolean {
        return getSelectedServiceUseCase.execute().value == AppServiceType.Tile.Cab
    }

    fun execute():Boolean {
        // Enabled only when the config flag is exactly true (missing config counts as off) and Cab
        // is selected.
        return getAppConfigUseCase.execute().value?.sylaVik?.enable == true && isCabSelected()
    }

    }
