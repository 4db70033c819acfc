/*
 * Hosts the search sheet in a Material BottomSheetScaffold and turns the sheet's drag progress
 * between Collapsed and Expanded into expanded, not-expanded and collapsed callbacks. The optional
 * stateChanges flow and the two focus flows go to handler composables, which get the sheet state
 * or the same FocusRequester that the search content uses. The copied progress also sets the
 * content's elevation. The scaffold's main content is empty and its background colors are
 * transparent, so only the sheet is drawn.
 */
package search.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.action.ignoreNextModifiers
import kotlinx.collections.immutable.ImmutableList
import favoriteui.FavoriteUiModel
import kotlinx.coroutines.flow.SharedFlow as ActionFlow
import app.search3.SearchBoxUiModel
import app.search3.SearchItemUiModel
import app.search3.SheetState2
import app.shapes.CalbevanTheme as AppTheme
import map.state.Loadable
import permission2.PermissionStateHolder
import searchbar.HandleClearKeyboardFocus
import searchbar.HandleKeyboardFocus
import searchbar.HandleSearchBottomSheetStateChange
import searchbar.SearchBottomSheetContent

@Composable
fun SearchBottomSheet(
  bottomSheetScaffoldState: BottomSheetScaffoldState,
  isSearchEnabled: Boolean = false,
  searchBoxUiModel: SearchBoxUiModel,
  searchItemsLoadable: Loadable<ImmutableList<SearchItemUiModel>>,
  bottomSheetPeekHeight: Dp,
  title: String = "",
  description: String = "",
  modifier: Modifier = Modifier,
  isLoading: Boolean = false,
  stateChanges: (() -> ActionFlow<SheetState2>)? = null,
  shouldClearKeyboardFocus: () -> ActionFlow<Unit>,
  shouldKeyboardFocus: () -> ActionFlow<Unit>,
  bottomSheetExpanded: () -> Unit,
  bottomSheetNotExpanded: () -> Unit,
  bottomSheetCollapsed: () -> Unit,
  onSearchTextChanged: (String) -> Unit,
  onSearchBoxFocused: () -> Unit,
  onBackClicked: () -> Unit,
  onLocationSelectOnMapClicked: () -> Unit,
  onSelectionChanged: (PermissionStateHolder) -> Unit = { _ -> },
  onSearchItemClicked: (SearchItemUiModel) -> Unit,
  onFavoriteEvent: (FavoriteUiModel) -> Unit = { _ -> }
) {

  // Remembered so the same requester survives recomposition, because HandleKeyboardFocus and the
  // search box must share one instance.
  val requester = remember {
    FocusRequester()
  }

  // Read during composition only to key the effect below, so the effect runs again whenever the
  // drag fraction changes, for example from 0.4 to 0.5.
  val bottomSheetProgress: Float =
    bottomSheetScaffoldState.bottomSheetState.progress(
      from = BottomSheetValue.Collapsed,
      to = BottomSheetValue.Expanded
    )
  // Starts at 0f, so the sheet counts as collapsed until the first effect copies the real
  // progress.
  val progress: MutableFloatState = remember { mutableFloatStateOf(0f) }

  LaunchedEffect(key1 = bottomSheetProgress) {
    progress.floatValue = bottomSheetScaffoldState.bottomSheetState.progress(
      from = BottomSheetValue.Collapsed,
      to = BottomSheetValue.Expanded
    )
  }

  // With no stateChanges lambda, no state-change handler is composed.
  if (stateChanges != null) {
    HandleSearchBottomSheetStateChange(
      shouldChangeBottomSheetState = stateChanges,
      bottomSheetState = bottomSheetScaffoldState.bottomSheetState
    )
  }

  HandleClearKeyboardFocus(shouldClearKeyboardFocus)

  HandleKeyboardFocus(requester, shouldKeyboardFocus)

  // Rebuilt on every progress change because of the key, and true only at exactly 1f, so 0.99
  // still counts as not expanded.
  val isExpandedState = remember(progress.floatValue) {
    derivedStateOf {
      progress.floatValue == 1f
    }
  }

  // True only at exactly 0f; any partial drag counts as not collapsed.
  val isCollapsedState = remember(progress.floatValue) {
    derivedStateOf {
      progress.floatValue == 0f
    }
  }

  // Keyed on the boolean, so it runs once per flip rather than once per frame. It also runs on
  // first composition, where progress is 0f, so bottomSheetNotExpanded fires at start.
  LaunchedEffect(key1 = isExpandedState.value) {
    if (isExpandedState.value) {
      bottomSheetExpanded()
    } else {
      bottomSheetNotExpanded()
    }

  }

  // Only entering the collapsed state notifies; leaving it has no callback.
  LaunchedEffect(key1 = isCollapsedState.value) {
    if (isCollapsedState.value) {
      bottomSheetCollapsed()
    }
  }

  // The content gets the raw 0 to 1 progress as elevation, and isLoading is passed on as
  // autoFocus.
  BottomSheetScaffold(
    modifier = modifier.fillMaxSize().ignoreNextModifiers(),
    scaffoldState = bottomSheetScaffoldState,
    sheetContent = {
      SearchBottomSheetContent(
        elevation = progress.floatValue,
        showHeader = isSearchEnabled,
        searchBoxUiModel = searchBoxUiModel,
        focusRequester = requester,
        searchItemsLoadable = searchItemsLoadable,
        defaultSearchText = title,
        placeholder = description,
        modifier = Modifier.fillMaxSize(),
        autoFocus = isLoading,
        onSearchTextChanged = onSearchTextChanged,
        onSearchBoxFocused = onSearchBoxFocused,
        onBackClicked = onBackClicked,
        onLocationSelectOnMapClicked = onLocationSelectOnMapClicked,
        onHeaderAction = onSelectionChanged,
        onSearchItemClicked = onSearchItemClicked,
        onFavoriteClicked = onFavoriteEvent
      )
    },
    sheetShape = AppTheme.shapes.topRound16,
    sheetBackgroundColor = AppTheme.colors.surface.primary,
    content = {

    },
    sheetPeekHeight = bottomSheetPeekHeight,
    sheetContentColor = Color.Transparent,
    backgroundColor = Color.Transparent,
    contentColor = Color.Transparent
  )
}
