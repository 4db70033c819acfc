/*
 * Adds a bottom-sheet destination to the navigation graph that keeps the typed price in local
 * Compose state and submits it with two values read from the route.
 */
package nps.extraprice

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavGraphBuilder
import app.nps.navigation.NpsRoute
import com.google.accompanist.navigation.material.bottomSheet

internal fun NavGraphBuilder.npsExtraPriceDestination(
    onSubmitClick: (String, String, String) -> Unit,
    onDismissClick: () -> Unit,
) {
    bottomSheet(
        route = NpsRoute.ExtraPriceRoute.route(),
    ) {
        // Starts empty, so the sheet opens with its submit button disabled.
        var price by remember { mutableStateOf("") }
        // Nothing is shown until both route arguments are available.
        val parameter = NpsRoute.ExtraPriceRoute.parameterKey() ?: return@bottomSheet
        val reason = NpsRoute.ExtraPriceRoute.reasonKey() ?: return@bottomSheet
        // The submit callback receives reason first, then parameter, then price, which differs
        // from the order they are read here.
        NpsExtraPriceBottomSheet(
            price = price,
            onPriceChange = { price = it },
            onSubmitClick = {
                onSubmitClick(
                    reason,
                    parameter,
                    price,
                )
            },
            onDismissClick = onDismissClick,
        )
    }
}
