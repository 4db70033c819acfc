/*
 * Combines a venue's entrance list and its selected entrance index into one Compose State holding
 * a VenueUiModel, or null when there is nothing to show. Entrances from the controller's flow are
 * mapped to their titles and collected with lifecycle awareness. The selected index is collected
 * with collectAsState. A derivedStateOf reads both delegated states, so it recomputes whenever
 * either one changes.
 */
package app.riderequest.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dispatch.map
import app.entrance.VenueEntranceController
import app.selectlocation.VenueUiModel
import kotlinx.collections.immutable.persistentListOf
import nearby.api.Entrance

@Composable fun rememberEntrancesState(venueEntranceController: VenueEntranceController, ): State<VenueUiModel?> {
    val entrances by venueEntranceController.getEntrancesFlow().map { entranceTitles(entrances = it) }
        .collectAsStateWithLifecycle()
    val selectedEntranceIndex by venueEntranceController.selectedEntranceIndex.collectAsState()
    // There is no remember key, so the derived state and the controller it captures come from the
    // first composition.
    return remember {
        derivedStateOf {
            buildEntranceState(
                selectedEntranceIndex = selectedEntranceIndex,
                venueEntranceController = venueEntranceController,
                entrances = entrances,
            )
        }
    }
}

/** Builds the venue UI model given the current entrance selection state. */
private fun buildEntranceState(
    selectedEntranceIndex: Int?,
    venueEntranceController: VenueEntranceController,
    entrances: List<String>,
): VenueUiModel? {
    // Both a selection and at least one entrance are required. For example, index 0 with an empty
    // list still yields null. The index is not checked against the list size.
    return if (selectedEntranceIndex != null && entrances.isNotEmpty()) {
        // A missing venue title becomes an empty header.
        VenueUiModel(
            headerTitle = venueEntranceController.venueTitle().orEmpty(),
            entrances = persistentListOf(*entrances.toTypedArray()),
            selectedEntranceIndex = selectedEntranceIndex,
        )
    } else {
        null
    }
}

/** Maps nearby entrances to their titles for UI consumption. */
private fun entranceTitles(entrances: List<Entrance>): List<String> {
    return entrances.map { it.title }
}
