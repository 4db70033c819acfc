/*
 * Builds a bottom-sheet scaffold: a draggable sheet over a body, with an optional top bar,
 * floating action button, snackbar and modal drawer. The scaffold composable records the sheet's
 * rendered height and turns it, together with the peek height, into swipe anchors. It then hands
 * the sheet state to a SubcomposeLayout that measures each slot and places the sheet, FAB and
 * snackbar from the sheet's current offset. One ScaffoldState carries the drawer, sheet and
 * snackbar states between the scaffold and its callers. The remember helpers keep these states
 * across recompositions, and the sheet state is also saved and restored through its Saver.
 */
package app.ui.scaffold

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text3.toPx
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Anchor positions are distances from the top of the box, in pixels. For example, with a full
 * height of 800, a peek height of 56 and zero elevation, Expanded sits at 0 and Collapsed at 744.
 */
@ExperimentalMaterialApi
@Composable
fun TouchableBottomSheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberTouchableBottomSheetScaffoldState(),
    topBar: (@Composable () -> Unit)? = null,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    floatingActionButton: (@Composable () -> Unit)? = null,
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    sheetGesturesEnabled: Boolean = true,
    sheetPeekHeight: Dp = BottomSheetScaffoldDefaults.SheetPeekHeight,
    sheetElevation: Dp = 0.dp,
    drawerContent: (@Composable ColumnScope.() -> Unit)? = null,
    drawerGesturesEnabled: Boolean = true,
    drawerShape: Shape = MaterialTheme.shapes.large,
    drawerElevation: Dp = DrawerDefaults.Elevation,
    drawerBackgroundColor: Color = MaterialTheme.colors.surface,
    drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
    drawerScrimColor: Color = DrawerDefaults.scrimColor,
    drawerModifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit
) {
    BoxWithConstraints {
        val scope = rememberCoroutineScope()
        // Used with peekHeightPx to put the collapsed anchor at the box height minus the peek
        // height.
        val fullHeight = maxHeight.toPx()
        val expandedOffset = sheetElevation.toPx()
        val peekHeightPx = with(LocalDensity.current) { sheetPeekHeight.toPx() }

        // Starts at the full box height, so the first pass builds both anchors; it is replaced by
        // the measured sheet height once the sheet has been laid out.
        var bottomSheetHeight by remember { mutableStateOf<Float?>(fullHeight) }

        // A sheet no taller than its peek height can only be collapsed
        val swipeable = bottomSheetHeight?.let { sheetHeight ->
            val anchors = if (sheetHeight.roundToInt() == peekHeightPx.roundToInt()) {
                mapOf(fullHeight - peekHeightPx to BottomSheetValue.Collapsed)
            } else {
                mapOf(
                    expandedOffset to BottomSheetValue.Expanded,
                    (fullHeight - peekHeightPx) to BottomSheetValue.Collapsed
                )
            }
            // The sheet state is given the current anchors here, during composition, before the
            // swipeable modifier below is built with the same map.
            scaffoldState.touchableBottomSheetState.ensureInit(anchors)
            Modifier.swipeableWithAnchors(
                state = scaffoldState.touchableBottomSheetState,
                anchors = anchors,
                orientation = Orientation.Vertical,
                enabled = sheetGesturesEnabled,
                resistance = null
            )
        } ?: Modifier

        // Accessibility expand and collapse actions are added only when the measured height
        // differs from the peek height. This comparison is on the raw floats, not rounded.
        val semantics = if (peekHeightPx != bottomSheetHeight) {
            Modifier.semantics {
                // Only one action is exposed at a time, chosen from the state's collapsed flag
                // when the semantics block runs.
                if (scaffoldState.touchableBottomSheetState.isCollapsed) {
                    expand {
                        // The action reports true even when confirmStateChange declines and no
                        // animation is launched.
                        if (scaffoldState.touchableBottomSheetState.confirmStateChange(BottomSheetValue.Expanded)) {
                            scope.launch { scaffoldState.touchableBottomSheetState.expand() }
                        }
                        true
                    }
                } else {
                    collapse {
                        if (scaffoldState.touchableBottomSheetState.confirmStateChange(BottomSheetValue.Collapsed)) {
                            scope.launch { scaffoldState.touchableBottomSheetState.collapse() }
                        }
                        true
                    }
                }
            }
        } else {
            Modifier
        }

        // Wrapped in a lambda so the same layout can be placed directly or passed as ModalDrawer
        // content.
        val child = @Composable {
            TouchableBottomSheetScaffoldLayout(
                sheetState = scaffoldState.touchableBottomSheetState,
                topBar = topBar,
                body = content,
                bottomSheet = { _ ->
                    Column(
                        drawerModifier
                            .then(swipeable)
                            .then(semantics)
                            .fillMaxWidth()
                            .requiredHeightIn(min = sheetPeekHeight)
                            .onGloballyPositioned {
                                // Writing this state triggers recomposition, which recomputes the
                                // anchors and semantics from the real sheet height.
                                bottomSheetHeight = it.size.height.toFloat()
                            },
                        content = sheetContent
                    )
                },
                floatingActionButton = floatingActionButton,
                snackbarHost = { snackbarHost(scaffoldState.snackbarHostState) },
                sheetPeekHeight = sheetPeekHeight,
                floatingActionButtonPosition = floatingActionButtonPosition,
                sheetOffset = { scaffoldState.touchableBottomSheetState.offset.value }
            )
        }

        Box(modifier.fillMaxSize()) {
            if (drawerContent == null) {
                child()
            } else {
                // The drawer wraps the whole scaffold only when drawerContent is given; otherwise
                // drawerState and the drawer styling go unused.
                ModalDrawer(
                    drawerContent = drawerContent,
                    drawerState = scaffoldState.drawerState,
                    gesturesEnabled = drawerGesturesEnabled,
                    drawerShape = drawerShape,
                    drawerElevation = drawerElevation,
                    drawerBackgroundColor = drawerBackgroundColor,
                    drawerContentColor = drawerContentColor,
                    scrimColor = drawerScrimColor,
                    content = child
                )
            }
        }
    }
}

@Composable
private fun TouchableBottomSheetScaffoldLayout(
    topBar: (@Composable (() -> Unit))?,
    body: @Composable ((PaddingValues) -> Unit),
    bottomSheet: @Composable ((layoutHeight: Int) -> Unit),
    floatingActionButton: (@Composable (() -> Unit))?,
    snackbarHost: @Composable (() -> Unit),
    sheetPeekHeight: Dp,
    floatingActionButtonPosition: FabPosition,
    sheetOffset: () -> Float,
    sheetState: TouchableBottomSheetState
) {
    // Subcomposition lets each slot be composed and measured separately inside one measure pass.
    SubcomposeLayout { constraints ->
        measureScaffold(
            constraints,
            topBar,
            body,
            bottomSheet,
            floatingActionButton,
            floatingActionButtonPosition,
            snackbarHost,
            sheetOffset,
            sheetPeekHeight,
            sheetState
        )
    }
}

private fun SubcomposeMeasureScope.measureScaffold(
    constraints: Constraints,
    topBar: (@Composable (() -> Unit))?,
    body: @Composable ((PaddingValues) -> Unit),
    bottomSheet: @Composable ((layoutHeight: Int) -> Unit),
    fab: (@Composable (() -> Unit))?,
    fabPosition: FabPosition,
    snackbar: @Composable (() -> Unit),
    sheetOffset: () -> Float,
    sheetPeekHeight: Dp,
    touchableState: TouchableBottomSheetState
): MeasureResult {
    val layoutWidth = constraints.maxWidth
    val layoutHeight = constraints.maxHeight
    // Zero minimums let each slot take its own size instead of being forced to fill the scaffold.
    val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

    // Only a slot's first layout node is measured and placed; the sheet slot must emit one, the body may be empty (the
    // ride preview's body is, the map stands behind it).
    val sheetPlaceable = subcompose(BottomSheetScaffoldLayoutContent.Sheet) {
        // The scaffold's sheet lambda ignores this height argument.
        bottomSheet(layoutHeight)
    }[0].measure(looseConstraints)

    // The sheet's top edge, rounded to whole pixels, is the anchor from which the sheet, the FAB
    // and, when collapsed, the snackbar are placed.
    val sheetOffsetY = sheetOffset().roundToInt()
    val topBarPlaceable = topBar?.let {
        subcompose(BottomSheetScaffoldLayoutContent.TopBar) { topBar() }[0].measure(looseConstraints)
    }
    val topBarHeight = topBarPlaceable?.height ?: 0

    // The body gets the height left under the top bar, for example 800 minus 64 = 736.
    val bodyConstraints = looseConstraints.copy(maxHeight = layoutHeight - topBarHeight)
    val bodyPlaceable = subcompose(BottomSheetScaffoldLayoutContent.Body) {
        // Bottom padding equal to the peek height lets body content stay clear of the collapsed
        // sheet.
        body(PaddingValues(bottom = sheetPeekHeight))
    }.firstOrNull()?.measure(bodyConstraints)

    val fabPlaceable = fab?.let {
        subcompose(BottomSheetScaffoldLayoutContent.Fab, fab)[0].measure(looseConstraints)
    }
    val fabWidth = fabPlaceable?.width ?: 0
    val fabHeight = fabPlaceable?.height ?: 0
    // Any position other than Center is treated as end-aligned. For example, at width 400 with a
    // 56 px FAB and a 16 px margin, the FAB's x is 328.
    val fabOffsetX = when (fabPosition) {
        FabPosition.Center -> (layoutWidth - fabWidth) / 2
        else -> layoutWidth - fabWidth - fabMargin.roundToPx()
    }
    // The FAB straddles the sheet's top edge unless the peek height cannot hold half of it
    val fabOffsetY = if (sheetPeekHeight.toPx() < fabHeight / 2) {
        // The FAB sits fully above the sheet with a margin. For example, with a 20 px peek and a
        // 56 px FAB, 20 is less than 28, so the FAB's top is the sheet offset minus 72 at 16 px
        // margin; otherwise it is the offset minus 28. The halving is integer division.
        sheetOffsetY - fabHeight - fabMargin.roundToPx()
    } else sheetOffsetY - fabHeight / 2

    val snackbarPlaceable =
        subcompose(BottomSheetScaffoldLayoutContent.Snackbar, snackbar)[0].measure(looseConstraints)
    val snackbarOffsetX = (layoutWidth - snackbarPlaceable.width) / 2
    // When collapsed, the snackbar sits just above the FAB's top. Without a FAB, fabHeight is 0,
    // so it sits just above the sheet's top edge. When expanded, it sits at the bottom of the
    // layout.
    val snackbarOffsetY = when (touchableState.currentValue) {
        BottomSheetValue.Collapsed -> fabOffsetY - snackbarPlaceable.height
        BottomSheetValue.Expanded -> layoutHeight - snackbarPlaceable.height
    }

    // Placement order sets drawing order: body, then top bar, sheet, FAB and snackbar, so each
    // later slot draws over the earlier ones.
    return layout(layoutWidth, layoutHeight) {
        bodyPlaceable?.placeRelative(0, topBarHeight)
        topBarPlaceable?.placeRelative(0, 0)
        sheetPlaceable.placeRelative(0, sheetOffsetY)
        fabPlaceable?.placeRelative(fabOffsetX, fabOffsetY)
        snackbarPlaceable.placeRelative(snackbarOffsetX, snackbarOffsetY)
    }
}

/**
 * Used both as the end inset of the FAB and as its gap above the sheet when the peek height is too
 * small to straddle.
 */
private val fabMargin = 16.dp

@Composable
@ExperimentalMaterialApi
fun rememberTouchableBottomSheetScaffoldState(
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    touchableBottomSheetState: TouchableBottomSheetState =
        rememberTouchableBottomSheetState(
            BottomSheetValue.Collapsed
        ),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
): ScaffoldState = remember(drawerState, touchableBottomSheetState, snackbarHostState) {
    ScaffoldState(drawerState, touchableBottomSheetState, snackbarHostState)
}

@Composable
@ExperimentalMaterialApi
fun rememberTouchableBottomSheetState(
    initialValue: BottomSheetValue,
    animationSpec: AnimationSpec<Float> = SpringSpec(),
    confirmStateChange: (BottomSheetValue) -> Boolean = { true },
    velocityHandlingEnabled: Boolean = false,
): TouchableBottomSheetState {

    // The creation lambda runs only when there is nothing to restore. A restored state is rebuilt
    // by the Saver from animationSpec and confirmStateChange, and a new animationSpec key discards
    // the remembered state.
    return rememberSaveable(
        animationSpec,
        saver = TouchableBottomSheetState.Saver(animationSpec, confirmStateChange)
    ) {
        createSheetState(
            initialValue,
            animationSpec,
            confirmStateChange,
            velocityHandlingEnabled
        )
    }
}

private fun createSheetState(value: BottomSheetValue,
                             animationSpec: AnimationSpec<Float>,
                             confirmStateChange: (BottomSheetValue) -> Boolean,
                             velocityHandlingEnabled: Boolean
): TouchableBottomSheetState {
    val sheetState = TouchableBottomSheetState(value, animationSpec, confirmStateChange)
    // The velocity flag is set through a setter after construction, since the constructor takes
    // only the value, spec and confirm callback.
    sheetState.setVelocityHandlingEnabled(velocityHandlingEnabled)

    return sheetState
}
