/*
 * Picks which finding screen variant to show from three inputs: the NewFinding feature toggle, the
 * app config's alneVio state and the current service type. execute checks the toggle first, then
 * the redesigned bottom sheet, then the new game. Both config states take effect only for the Cab
 * service type, and every other case falls back to OldGame.
 */
package finding.guide

import app.config8.AppConfigRepository
import app.service.AppServiceProvider
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggleExecutor
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.FindingScreenState

class FindingScreenStateResolver(
    val appConfigDataStore: AppConfigRepository,
    private val getApplicationServiceTypeUseCase: AppServiceProvider,
    private val getFeatureToggleUseCase: FeatureToggleExecutor,
) {

    fun isCabServiceType(): Boolean {
        return getStatedServiceType() == AppServiceType.Tile.Cab
    }


    fun isRedesignedBottomSheetCab(): Boolean {
        return hasRedesignedBottomSheet() && isCabServiceType()
    }

    fun isNewGameCab(): Boolean {
        return isNewGameState() && isCabServiceType()
    }

    fun isNewGameState() = findingScreenState() ==FindingScreenState.NewGame

    fun hasRedesignedBottomSheet() = findingScreenState() ==FindingScreenState.RedesignedBottomSheet


    /**
     * This is null when no config is loaded or alneVio is absent, so both state checks then return
     * false.
     */
    fun findingScreenState() = appConfigDataStore.currentAppConfig?.alneVio?.state
    fun execute(): FindingScreenState {
        return when {
            // A disabled toggle overrides any config. For example, RedesignedBottomSheet with Cab
            // still gives OldGame.
            !getFeatureToggleUseCase.execute(FeatureToggle.NewFinding).value -> FindingScreenState.OldGame
            isRedesignedBottomSheetCab() -> FindingScreenState.RedesignedBottomSheet
            isNewGameCab() -> FindingScreenState.NewGame
            else -> FindingScreenState.OldGame
        }
    }

    /**
     * Reads a single .value snapshot, so each call sees the service type at that moment and does
     * not observe changes.
     */
    fun getStatedServiceType() = getApplicationServiceTypeUseCase.statedInFlow.value
}
