package app.wallet.featureflags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.config4.GetAppConfigUseCase
import org.koin.compose.koinInject

/**
 * True while the app config turns the wallet enhancement on; false while the config is not loaded
 * or leaves it off. Recomposes the caller when the config changes.
 */
@Composable
fun walletEnhancementEnabled(): Boolean {
    val getAppConfigUseCase = koinInject<GetAppConfigUseCase>()
    val appConfig by getAppConfigUseCase.execute().collectAsState()
    return appConfig?.walletEnhancement?.enable == true
}
