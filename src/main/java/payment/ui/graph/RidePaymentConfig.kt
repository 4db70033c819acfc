/*
 * Reads app config through a Koin lookup. It uses that config to decide whether the Tara wallet
 * bottom sheet is shown and which BNPL screen a ride opens.
 */
package payment.ui.graph

import app.config4.GetAppConfigUseCase
import bnpl.BnplServiceType
import bnpl.getBnplScreen
import org.koin.java.KoinJavaComponent
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.isFeatureEnabled
import taxi.tap30.passenger.domain.util.SollafenScreen

fun isTaraWalletBottomSheetEnabled(): Boolean {
    val getAppConfigUseCase = KoinJavaComponent.get<GetAppConfigUseCase>(GetAppConfigUseCase::class.java)
    // Each flag is read null-safely, so a missing config value or section leaves it null. The ==
    // true checks below then treat that flag as disabled.
    val optionalOtp = getAppConfigUseCase.execute().value?.taraNordeLor?.optionalOtp
    val bottomSheetUi = getAppConfigUseCase.execute().value?.taraNordeLor?.bottomSheetUi
    // The feature toggle is only consulted when both config flags are enabled
    val isTaraWalletBottomSheetEnabled = optionalOtp == true
            && bottomSheetUi == true
            && isFeatureEnabled(FeatureToggle.TaraWalletsBottomSheet)
    return isTaraWalletBottomSheetEnabled
}

fun getBnplScreen(): SollafenScreen {
    // A null config value passes a null bnplConfig onward.
    val appConfig = KoinJavaComponent.get<GetAppConfigUseCase>(GetAppConfigUseCase::class.java).execute().value
    // The named arguments select the imported bnpl.getBnplScreen rather than this no-argument
    // function, so the call does not recurse.
    return getBnplScreen(
        bnplConfigDomain = appConfig?.bnplConfig,
        bnplServiceType = BnplServiceType.Ride
    )
}
