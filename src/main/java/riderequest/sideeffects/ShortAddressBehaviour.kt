/*
 * Forwards a nearby view model's addresses to caller callbacks: each state's address and local
 * address, plus non-null short and local address events, and sends an empty address when enabled
 * changes.
 */
package riderequest.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import app.location7.AbstractNearbyViewModel
import compose.extension.LaunchOnce

@Composable
fun HandleShortAddressBehaviour(
    nearbyViewModel: AbstractNearbyViewModel,
    enabled: Boolean,
    onNewAddressReceived: (String) -> Unit,
    onLocalAddressReceived: ((String) -> Unit)? = null
) {
    // Forward the addresses of every view model state
    LaunchOnce {
        nearbyViewModel.stateFlow().collect {
            it.address?.also(onNewAddressReceived)
            it.localAddress?.also { onLocalAddressReceived?.invoke(it) }
        }
    }

    // Forward short address events
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this collector never restarts and keeps the onNewAddressReceived from
        // first composition.
        nearbyViewModel.lastShortAddressEvent
            .filterNotNull()
            .collectLatest(onNewAddressReceived)
    }

    // Forward local address events to the latest callback
    val latestOnLocalAddressReceived by rememberUpdatedState(onLocalAddressReceived)
    LaunchedEffect(Unit) {
        nearbyViewModel.lastLocalAddressEvent
            .filterNotNull()
            .collectLatest {
                // Reads through rememberUpdatedState, so events reach the latest callback, which
                // may be null.
                latestOnLocalAddressReceived?.invoke(it)
            }
    }

    // Clear the address whenever enabled changes
    LaunchedEffect(enabled) {
        // Also runs on first composition, not only on later changes.
        onNewAddressReceived("")
    }
}
