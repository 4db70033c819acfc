/*
 * Shows a bottom sheet for saving a location as a favorite, with a header, an optional one-line
 * message, type buttons and a title field (or a loading shimmer while the types are null), and a
 * save button. isHomeOrWorkAvailable decides whether the home/work buttons appear, and that result
 * sets the starting selection: null when the buttons show, REGULAR otherwise. isFavoriteInputValid
 * gates the button from the selected type and typed title. On click, getFavoriteSaveInfo swaps in
 * a fixed title for HOME or WORK before onSubmitClicked receives the type, title and description.
 */
package app.favorite.bottomsheet

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.resource.Loading
import app.resource.Resource
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.theme2.PassengerTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.feature.favorite.R
import unnamed.Shimmer

/**
 * Null types render the shimmer instead of the buttons and field, and Loading puts the save button
 * into its loading state.
 */
@Composable
fun FavoriteBottomSheetPreview() {
    PassengerPreviewTheme {
        SelectFavoriteBottomSheet(
            {},
            null,
            Loading,
            null,
            null,
            null,
            "ذخیره مقصد",
            null,
            { _: FavoriteType?, _: String, _: String -> })
    }
}

@Composable
internal fun SelectFavoriteBottomSheet(
    onCloseButtonPressed: () -> Unit,
    favoriteTypes: ImmutableList<FavoriteType>?,
    addingLiveData: Resource<Unit>,
    selectedType: FavoriteType?,
    address: String?,
    defaultDescription: String?,
    title: String?,
    message: String?,
    onSubmitClicked: (selectedType: FavoriteType?, favoriteTitle: String, favoriteDescription: String) -> Unit,
    modifier: Modifier = Modifier
) {
    PassengerTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier.verticalScroll(
                rememberScrollState()
            )
        ) {
            SelectFavoriteBottomSheetHeader(title, onCloseButtonPressed)
            // Keyed on address, so a new address resets the typed title; a null address starts it
            // empty, which keeps REGULAR invalid until the user types.
            val favoriteTitle = remember(address) { mutableStateOf(address ?: "") }
            val favoriteDescription = remember { mutableStateOf("") }
            val context = LocalContext.current
            // Recomputed when selectedType or favoriteTypes change; for example, a null
            // selectedType with [HOME, REGULAR] gives true, while a preselected REGULAR gives
            // false.
            val isHomeAndWorkAvailable = remember(selectedType, favoriteTypes) {
                mutableStateOf(selectedType.isHomeOrWorkAvailable(favoriteTypes))
            }
            // Keyed on the availability flag, so flipping it resets the choice: true starts at
            // null and the user must pick, false jumps straight to REGULAR and shows the title
            // field.
            val selectedFavoriteType =
                remember(isHomeAndWorkAvailable.value) { mutableStateOf(if (isHomeAndWorkAvailable.value) null else FavoriteType.REGULAR) }

            // The message is clipped to one line with an ellipsis.
            if (message != null) {
                Row(
                    modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        message,
                        modifier = Modifier
                            .padding(bottom = GalrotixTheme.paddings.padding8)
                            .padding(start = GalrotixTheme.paddings.padding4)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        color = GalrotixTheme.colors.content.secondary,
                        style = GalrotixTheme.typography.body.small,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            // Null types are treated as not yet loaded, so the shimmer takes the place of both the
            // buttons and the field.
            if (favoriteTypes != null) {
                // Remembered so the same requester instance is attached to the field and later
                // asked for focus across recompositions.
                val regularTitleTextFieldFocusRequester = remember { FocusRequester() }
                if (isHomeAndWorkAvailable.value) {
                    // Picking a button writes into selectedFavoriteType, which re-evaluates the
                    // field's visibility and the button's validity. The callback is remembered on
                    // the state object so its identity stays stable.
                    FavoriteButtonsRow(
                        selectableTypes = favoriteTypes,
                        type = selectedFavoriteType.value,
                        onClick = remember(selectedFavoriteType) {
                            { selectedType: FavoriteType -> selectedFavoriteType.value = selectedType }
                        })
                }

                // Only REGULAR needs a typed title, because HOME and WORK get fixed titles at
                // submit.
                AnimatedVisibility(visible = selectedFavoriteType.value == FavoriteType.REGULAR) {
                    TextField(
                        value = favoriteTitle.value,
                        onValueChange = { favoriteTitle.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(regularTitleTextFieldFocusRequester),
                    )
                    // The Unit key runs this once each time the animated content enters
                    // composition, so the field takes focus whenever it becomes visible.
                    LaunchedEffect(key1 = Unit) {
                        regularTitleTextFieldFocusRequester.requestFocus()
                    }
                }
            } else {
                LoadingShimmer()
            }

            // derivedStateOf reads favoriteTitle, so typing re-evaluates validity, while the
            // remember key rebuilds it when the selection changes. For example, REGULAR with "  "
            // gives false, HOME gives true, and a null selection gives null from the safe call, so
            // false.
            val isSubmitButtonEnabledDerivedState = remember(selectedFavoriteType.value) {
                derivedStateOf {
                    selectedFavoriteType.value?.isFavoriteInputValid(
                        address = favoriteTitle.value
                    ) == true
                }
            }

            // Loading is checked first, so an in-flight save shows progress even when the input is
            // valid.
            val buttonState = when {
                addingLiveData is Loading -> ButtonState.Loading
                isSubmitButtonEnabledDerivedState.value -> ButtonState.Enabled
                else -> ButtonState.Disabled
            }

            // The Enabled state needs a non-null selection, since a null type yields false above;
            // the non-null assertion in onClick leans on that. A blank description falls back to
            // defaultDescription, then to an empty string.
            GalrotixButton(
                ButtonType.Primary,
                ImageSize.Large,
                ButtonContent.Pill(stringResource(R.string.save)),
                Modifier
                    .padding(GalrotixTheme.paddings.padding16)
                    .fillMaxWidth(),
                onClick = {
                    val potentialSelectedType =
                        selectedFavoriteType.value
                    val potentialFavoriteTitle = getFavoriteSaveInfo(
                        context,
                        potentialSelectedType,
                        favoriteTitle.value
                    )
                    val potentialFavoriteDescription = if (favoriteDescription.value.isBlank())
                        defaultDescription ?: "" else favoriteDescription.value
                    onSubmitClicked(
                        potentialSelectedType!!,
                        potentialFavoriteTitle,
                        potentialFavoriteDescription
                    )
                },
                state = buttonState,
                testTag = "FAVORITE_SAVE_BUTTON",
            )

        }
    }
}

/**
 * The placeholder mirrors the loaded layout: a row of three 40dp circles spread evenly, standing
 * in for the type buttons, above a 360x52dp rounded bar standing in for the title field.
 */
@Composable
fun LoadingShimmer() {
    Column(
        modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            Modifier
                .padding(vertical = GalrotixTheme.paddings.padding16)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            repeat(3) {
                Shimmer(
                    width = 40.dp,
                    height = 40.dp,
                    shimmerWidth = 40.dp,
                    backgroundColor = GalrotixTheme.colors.surface.disable,
                    highlight = GalrotixTheme.colors.surface.secondary,
                    shape = GalrotixTheme.shapes.circle
                )
            }
        }
        Shimmer(
            modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding12),
            width = 360.dp,
            height = 52.dp,
            shimmerWidth = 40.dp,
            backgroundColor = GalrotixTheme.colors.surface.disable,
            highlight = GalrotixTheme.colors.surface.secondary,
            shape = GalrotixTheme.shapes.round8
        )
    }
}

/**
 * True only when nothing is preselected and the list holds WORK or HOME. For example, a null
 * receiver with [REGULAR] gives false, and a HOME receiver gives false whatever the list.
 */
fun FavoriteType?.isHomeOrWorkAvailable(types: ImmutableList<FavoriteType>?): Boolean {
    return when {
        this != null -> false
        types == null -> false
        types.contains(FavoriteType.WORK) || types.contains(FavoriteType.HOME) -> true
        else -> false
    }

}

// Home and work favorites get a fixed title; any other type keeps the given one.
fun getFavoriteSaveInfo(
    context: Context,
    favoriteType: FavoriteType?,
    defaultData: String
): String {
    // Starts from the typed title, so REGULAR and null return it unchanged; for example, "Gym"
    // stays "Gym".
    var potentialFavoriteTitle = defaultData

    // For HOME or WORK, the resource string replaces whatever was typed.
    when (favoriteType) {
        FavoriteType.HOME -> potentialFavoriteTitle =
            context.getString(R.string.favoritelocationsaveinfo_home)

        FavoriteType.WORK -> potentialFavoriteTitle =
            context.getString(R.string.favoritelocationsaveinfo_work)

        else -> {}
    }

    return potentialFavoriteTitle
}

/**
 * HOME and WORK are always valid because their title is fixed at submit. REGULAR and null need
 * non-blank text. The caller's safe call skips this function for a null receiver, so the null
 * branch only matters for other callers.
 */
fun FavoriteType?.isFavoriteInputValid(address: String): Boolean = when (this) {
    FavoriteType.HOME, FavoriteType.WORK -> true
    FavoriteType.REGULAR, null -> address.isNotBlank()
}
