/*
 * Shows the favorite-selection bottom sheet for saving a place, with the choosable types taken
 * from a Koin-provided view model that loads them when it is created. The system back press and
 * the sheet's close button both call onClose, and a submit is passed upward only with a non-null
 * type.
 */
package app.favorite.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resource.Resource
import compose.extension.state
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.FavoriteType

@Composable
fun AddRegularFavorite(
    addingState: Resource<Unit>,
    location: SmartLocation?,
    onSubmitClicked: (FavoriteType, name: String, address: String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    question: String? = null,
    type: FavoriteType? = null,
) {
    val viewModel =
        koinViewModel<SelectFavoriteBottomSheetViewModel>()
    // selectableTypes in this state is null until the view model's load finishes, so the sheet can
    // receive null.
    val state = viewModel.state()
    // While this composable is shown, the system back press goes to onClose.
    BackHandler(onBack = onClose)
    // A fixed location offers no type choice; otherwise the loaded types are offered.
    val selectableTypes =
        if (location == null) state.value.selectableTypes else persistentListOf()
    SelectFavoriteBottomSheet(
        onCloseButtonPressed = onClose,
        favoriteTypes = selectableTypes,
        addingLiveData = addingState,
        // The sheet submits only once a type is chosen.
        onSubmitClicked = { selected, name, address -> selected?.let { onSubmitClicked(it, name, address) } },
        title = title,
        defaultDescription = subtitle,
        message = question,
        address = location?.place?.shortAddress,
        selectedType = type,
        modifier = modifier
    )
}
