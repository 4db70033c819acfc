/*
 * Hosts a user prompt in a navigation graph and draws it as a bottom modal, a centre modal, a full
 * page or a bottom sheet. Each route draws its layout only when the prompt's viewMode matches that
 * route. UserPromptHostNavigation wraps the outer button and dismiss callbacks so that each also
 * receives the view model's current blocker flag. It creates one shared modal sheet state and
 * hands both to buildNavGraph. Every prompt route adds PromptStateHandler and a back handler. The
 * modal close button, a back press and a hidden bottom sheet all go through handleClosePrompt,
 * which dismisses a non-blocking prompt and vibrates for a blocking one.
 */
package userprompthost

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.prompt.ButtonVariant
import app.prompt.Actions
import app.prompt.Art
import app.prompt.Button
import app.prompt.CallAction
import app.prompt.ImageStyle
import app.prompt.Orientation
import app.prompt.PresentationStyle
import app.prompt.UserPrompt
import app.superapp.viewmodel.UserPromptViewModel
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.util4.errorVibration
import app.util4.htmlText
import app.util4.spannedToAnnotatedString
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.button.UrlIconContent
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixComunicationComponent
import galrotix.modal.GalrotixImageConfig
import galrotix.modal.GalrotixModalBottomSheet
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import ui.snackbar.localToast

/**
 * Builds the host from the start route. Its arguments are the outer callbacks (each taking a
 * CallAction and a blocker flag), the view model, the state snapshot that is drawn, and the
 * navController that moves between routes.
 */
@Composable
fun UserPromptHostNavigation(
    onButtonClick: (CallAction?, Boolean) -> Unit,
    userPromptViewModel: UserPromptViewModel,
    dismissClick: (CallAction?, Boolean) -> Unit,
    stateValue: UserPromptViewModel.UserPromptState,
    navController: NavHostController,
    context: Context,
    clearErrorState: () -> Unit
) {
    // The blocker flag is read from userPromptViewModel.currentState when the click happens, not
    // from the stateValue snapshot passed in.
    val onButtonClickable: (CallAction?) -> Unit = {
        notifyDismissWithState(
            onButtonClick,
            userPromptViewModel,
            it
        )
    }
    val onDismissClickable: (CallAction?) -> Unit = {
        notifyDismiss(
            dismissClick,
            userPromptViewModel,
            it
        )
    }
    // Null when there is no content or no description. The modal routes then fall back to an empty
    // AnnotatedString, while the full page and bottom sheet pass the null on.
    val htmlDescription =
        stateValue.content?.description?.htmlText()?.spannedToAnnotatedString()

    // Created once here and shared with the bottom-sheet route. Its confirmValueChange lets
    // canChangeSheetState veto every state change of a blocking prompt, and with half-expansion
    // skipped the sheet moves only between Expanded and Hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = { value -> canChangeSheetState(stateValue, value) },
        skipHalfExpanded = true
    )

    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideInFromBottom(this)
    }
    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutToBottom(this)
    }

    // Starts on the empty route, so nothing is drawn until navController moves to one of the
    // prompt routes.
    NavHost(
        navController = navController,
        startDestination = UserPromptRoute.Rout.rout,
        modifier = Modifier.fillMaxSize()
    ) {
        buildNavGraph(
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            userPromptState = stateValue,
            context = context,
            htmlDescription = htmlDescription,
            onButtonClick = onButtonClickable,
            onDismiss = onDismissClickable,
            clearErrorState = clearErrorState,
            sheetState = sheetState
        )
    }
}

/**
 * Passes true as the flag only when content, closePrompt and blocker are all present and blocker
 * is true. A missing content or closePrompt counts as not blocking here.
 */
fun notifyDismiss(
    onDismiss: (CallAction?, Boolean) -> Unit,
    userPromptViewModel: UserPromptViewModel,
    callAction: CallAction?
) {
    onDismiss(
        callAction,
        userPromptViewModel.currentState.content?.closePrompt?.blocker == true
    )
}

/**
 * Behaves like notifyDismiss but feeds the button-click callback. A missing content or closePrompt
 * gives false as the flag.
 */
fun notifyDismissWithState(
    onButtonClick: (CallAction?, Boolean) -> Unit,
    userPromptViewModel: UserPromptViewModel,
    callAction: CallAction?
) {
    onButtonClick(
        callAction,
        userPromptViewModel.currentState.content?.closePrompt?.blocker == true
    )
}

// The sheet may only change state when the prompt is known and not blocking.
fun canChangeSheetState(
    userPromptState: UserPromptViewModel.UserPromptState,
    value: ModalBottomSheetValue
): Boolean {
    // Unlike notifyDismiss, a missing content or closePrompt defaults to blocking. For example,
    // null content gives blocker = true, so the result is false and the sheet cannot move. The
    // requested value is not consulted, so the same answer applies to hiding and to expanding.
    val blocker =
        userPromptState.content?.closePrompt?.blocker
            ?: true
    return !blocker
}

/**
 * Renders one full-width button. On click it hands back that button's own callAction, which may be
 * null.
 */
@Composable
fun MakeGalrotixButton(button: Button, onClick: (CallAction?) -> Unit) {
    GalrotixButton(
        style = button.toGalrotixButtonStyle(),
        size = ImageSize.Large,
        content = button.toButtonConfig(),
        modifier = Modifier.fillMaxWidth(),
        onClick = { onClick(button.callAction) }
    )
}

/**
 * Shared layout for the bottom and centre modal routes; only the alignment differs. The third,
 * unnamed argument is passed as null.
 */
@Composable
fun ModalSheet(
    context: Context,
    htmlDescription: AnnotatedString,
    prompt: UserPrompt,
    alignment: Alignment,
    onButtonClick: (CallAction?) -> Unit,
    onDismiss: (CallAction?) -> Unit
) {
    GalrotixModalBottomSheet(
        galrotixImageConfig = GalrotixModalImage(prompt.art),
        paragraphContentConfig = GalrotixParagraphConfig(
            textAligment = TextAlignment.Start,
            title = prompt.title,
            htmlDescription = htmlDescription
        ),
        null,
        actionBarConfig = galrotixActionBarConfig(
            prompt.actions,
            onButtonClick
        ),
        elevation = 8.dp,
        alignment = alignment,
        onClose = { prompt.handleClosePrompt(onDismiss, ctx = context) }

    )
}


/**
 * Returns null when there is no art or the art has no url. The when has no else branch, so as an
 * expression it must cover every ImageStyle value.
 */
@Composable
fun GalrotixModalImage(art: Art?, fillSpace: Boolean = false): GalrotixImageConfig.Illustration? {
    if (art == null) return null
    val url = art.url ?: return null
    return when (art.type) {

        ImageStyle.ICON -> IllustrationModalImage.UrlImageWithDefaultSize(
            url
        ).let(GalrotixImageConfig::Illustration)

        // A banner box is always 200dp high. Its max height is also 200dp unless fillSpace is set,
        // which raises it to 300dp and clears the background. The full-page route is the only
        // caller that sets fillSpace.
        ImageStyle.BANNER -> {
            val defaultHeight = 200.dp
            val captureHeight = 300.dp

            IllustrationModalImage.BannerUrlImage(
                imageUrl = url,
                boxHeight = defaultHeight,
                // set capture max height in full screen
                maxHeight = if (fillSpace.not()) defaultHeight else captureHeight,
                backgroundColor = if (fillSpace) Color.Transparent else GalrotixTheme.colors.surface.tertiary
            ).let(GalrotixImageConfig::Illustration)
        }
    }
}

@Composable
fun PromptStateHandler(
    userPromptState: UserPromptViewModel.UserPromptState,
    onDismiss: (CallAction?) -> Unit,
    clearErrorState: () -> Unit
) {
    val toast = localToast.current
    // The effect restarts each time promptState changes. The onLoad branch dismisses with no
    // action, and a failure shows an error toast only when it carries a message. Dismissing that
    // toast calls clearErrorState.
    LaunchedEffect(key1 = userPromptState.promptState) {
        userPromptState.promptState.onLoad { onDismiss(null) }.onFailed { _, error ->
            error?.let { errorMessage ->
                toast.value.error(errorMessage, onDismiss = { clearErrorState() })
            }
        }
    }
}

/**
 * One-to-one mapping of each button variant to the design-system button type of the same name.
 */
fun Button.toGalrotixButtonStyle(): ButtonType =
    when (type) {
        ButtonVariant.PRIMARY -> ButtonType.Primary
        ButtonVariant.GHOST -> ButtonType.Ghost
        ButtonVariant.ELEVATED -> ButtonType.Elevated
        ButtonVariant.DESTRUCTIVE -> ButtonType.Destructive
        ButtonVariant.NAKED -> ButtonType.Naked
        ButtonVariant.BRAND -> ButtonType.Brand
        ButtonVariant.OUTLINED -> ButtonType.Outlined
    }


/**
 * Returns the prompt only when its viewMode equals the requested style, and null for a null
 * receiver. Each route relies on this to ignore prompts meant for another presentation.
 */
fun UserPrompt?.filterByViewMode(style: PresentationStyle): UserPrompt? =
    let {
        if (this?.viewMode == style) this else null
    }

fun Button.toButtonConfig(): ButtonContent.Pill {
    // Copying the property into a local lets the null check below smart-cast it.
    val icon = icon
    // isLeading picks where the url icon goes: true places it before the title, false after it.
    return if (icon != null) {
        ButtonContent.Pill(
            icon = when (icon.isLeading) {
                true -> UrlIconContent.LeadingUrlIcon(icon.url)
                false -> UrlIconContent.TrailingUrlIcon(icon.url)
            },
            title = title,
        )
    } else {
        ButtonContent.Pill(
            icon = null,
            title = title
        )
    }
}

/**
 * For a non-blocking prompt, dismisses with the close prompt's own callAction. For a blocking
 * prompt, only an error vibration runs and no callback fires.
 */
fun UserPrompt.handleClosePrompt(onDismiss: (CallAction?) -> Unit, ctx: Context) {
    if (!closePrompt.blocker) {
        onDismiss(closePrompt.callAction)
    } else {
        ctx.errorVibration()
    }
}

/**
 * Chooses the layout from the button count, checking the cases in order. Two buttons use the
 * vertical or horizontal layout according to viewMode, three use the three-action bar, and none
 * gives no bar.
 */
fun galrotixActionBarConfig(buttons: Actions, onButtonClick: (CallAction?) -> Unit): ActionBarConfig? {
    return when {
        buttons.buttons.size == 2 && buttons.viewMode == Orientation.VERTICAL -> {
            ActionBarConfig.TwoActionVertical(
                hasDivider = false,
                firstAction = { MakeGalrotixButton(buttons.buttons[0], onButtonClick) },
                secondAction = { MakeGalrotixButton(buttons.buttons[1], onButtonClick) }
            )
        }


        buttons.buttons.size == 2 && buttons.viewMode == Orientation.HORIZONTAL -> {
            ActionBarConfig.TwoActionHorizontal(
                hasDivider = false,
                firstAction = { MakeGalrotixButton(buttons.buttons[0], onButtonClick) },
                secondAction = { MakeGalrotixButton(buttons.buttons[1], onButtonClick) }
            )
        }


        buttons.buttons.size == 3 -> {
            ActionBarConfig.ThreeAction(
                hasDivider = false,
                firstAction = { MakeGalrotixButton(buttons.buttons[0], onButtonClick) },
                secondAction = { MakeGalrotixButton(buttons.buttons[1], onButtonClick) },
                thirdAction = { MakeGalrotixButton(buttons.buttons[2], onButtonClick) }
            )
        }


        // Checked before the else branch so that buttons[0] is never read from an empty list.
        buttons.buttons.isEmpty() -> null


        else -> {
            ActionBarConfig.SingleAction(
                hasDivider = false,
                action = { MakeGalrotixButton(buttons.buttons[0], onButtonClick) },
            )
        }

    }
}


/**
 * This overload takes extra parameters, so the inner call resolves to the activity library's
 * BackHandler. A back press then dismisses or vibrates through handleClosePrompt.
 */
@Composable
fun BackHandler(context: Context, prompt: UserPrompt, onDismiss: (CallAction?) -> Unit) {
    BackHandler {
        prompt.handleClosePrompt(
            onDismiss = onDismiss,
            ctx = context
        )
    }
}


/**
 * Starts the content one full height below its place (offset = height) and slides it in over
 * 400ms. The fade-in lasts 300ms and runs alongside the slide, so the fade finishes first.
 */
private fun slideInFromBottom(
    transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition {
    return (slideInVertically(
        initialOffsetY = { it },
        animationSpec = tween(400)
    ) + fadeIn(
        animationSpec = tween(300)
    ))
}

/**
 * Mirror of slideInFromBottom: slides down by the full height over 400ms while fading out in
 * 300ms.
 */
private fun slideOutToBottom(
    transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition {
    return (slideOutVertically(
        targetOffsetY = { it },
        animationSpec = tween(400)
    ) + fadeOut(
        animationSpec = tween(300)
    ))
}

/**
 * Only the bottom-sheet route gets the slide transitions, for both push and pop. The other routes
 * keep the NavHost defaults.
 */
fun NavGraphBuilder.buildNavGraph(
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    sheetState: ModalBottomSheetState,
    userPromptState: UserPromptViewModel.UserPromptState,
    context: Context,
    htmlDescription: AnnotatedString?,
    onButtonClick: (CallAction?) -> Unit,
    onDismiss: (CallAction?) -> Unit,
    clearErrorState: () -> Unit,
) {
    // The empty start route, shown while no prompt route is selected.
    composable(route = UserPromptRoute.Rout.rout) {
        Box(Modifier.fillMaxSize())
    }

    composable(route = UserPromptRoute.BottomModal.rout) {
        // If the prompt is missing or meant for another style, the route returns early and draws
        // nothing. Its state and back handlers are skipped too.
        val prompt = userPromptState.content?.filterByViewMode(PresentationStyle.BOTTOM_MODAL) ?: return@composable

        ModalSheet(
            context = context,
            htmlDescription = htmlDescription ?: AnnotatedString(""),
            prompt = prompt,
            alignment = Alignment.BottomCenter,
            onButtonClick = onButtonClick,
            onDismiss = onDismiss,

        )
        PromptStateHandler(userPromptState, onDismiss, clearErrorState)
        BackHandler(context, prompt, onDismiss)
    }

    composable(route = UserPromptRoute.CenterModal.rout) {
        val prompt = userPromptState.content?.filterByViewMode(PresentationStyle.CENTER_MODAL) ?: return@composable

        ModalSheet(
            context = context,
            htmlDescription = (htmlDescription ?: AnnotatedString("")),
            prompt = prompt,
            alignment = Alignment.Center,
            onButtonClick = onButtonClick,
            onDismiss = onDismiss
        )
        PromptStateHandler(userPromptState, onDismiss, clearErrorState)
        BackHandler(context, prompt, onDismiss)
    }

    composable(route = UserPromptRoute.FullPage.rout) {
        val prompt = userPromptState.content?.filterByViewMode(PresentationStyle.FULL_PAGE) ?: return@composable

        // A 32dp strip of primary surface sits above the full-screen component.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(
                Modifier
                    .height(32.dp)
                    .fillMaxWidth()
                    .background(GalrotixTheme.colors.surface.primary)
            )

            GalrotixComunicationComponent(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(false) {
                    },
                galrotixImageConfig = GalrotixModalImage(prompt.art, fillSpace = true),
                paragraphContentConfig = GalrotixParagraphConfig(
                    textAligment = TextAlignment.Start,
                    title = prompt.title,
                    shouldFillSpace = true,
                    htmlDescription = htmlDescription
                ),
                headerConfig = null,
                actionBarConfig = galrotixActionBarConfig(prompt.actions, onButtonClick)
            )

        }

        PromptStateHandler(userPromptState, onDismiss, clearErrorState)

        BackHandler(context, prompt, onDismiss)
    }

    composable(
        route = UserPromptRoute.BottomSheet.rout,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = enterTransition,
        popExitTransition = exitTransition
    ) {
        val prompt = userPromptState.content?.filterByViewMode(PresentationStyle.BOTTOM_SHEET) ?: return@composable

        // Keying the effect on the settled sheet value makes it run again after each move to
        // Expanded or Hidden.
        val currentState = sheetState.currentValue
        // If the sheet ever settles as Hidden, the close handling runs and then show() brings it
        // back. For a non-blocking prompt, a swipe down dismisses with closePrompt.callAction and
        // then re-shows the sheet. show() suspends inside the effect's coroutine until the
        // animation ends.
        LaunchedEffect(currentState) {
            // A hidden sheet runs the close handling and is shown again.
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                prompt.handleClosePrompt(onDismiss, ctx = context)
                sheetState.show()
            }
        }

        ModalBottomSheetLayout(
            sheetContent = {
                GalrotixComunicationComponent(
                    galrotixImageConfig = GalrotixModalImage(prompt.art),
                    paragraphContentConfig = GalrotixParagraphConfig(
                        textAligment = TextAlignment.Start,
                        title = prompt.title,
                        htmlDescription = htmlDescription
                    ),
                    headerConfig = null,
                    actionBarConfig = galrotixActionBarConfig(prompt.actions, onButtonClick)
                )
            },
            sheetState = sheetState,
            sheetGesturesEnabled = !prompt.closePrompt.blocker,
            sheetShape = GalrotixTheme.shapes.topRound16,
            content = {}
        )
        PromptStateHandler(userPromptState, onDismiss, clearErrorState)
        BackHandler(context, prompt, onDismiss)
    }
}
