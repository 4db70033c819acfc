/*
 * Renders the post-ride rating bottom sheet from one NpsMainScreenUiState and passes every user
 * action up through callbacks, so it holds almost no state of its own. NpsBottomSheet waits
 * briefly, then reads the ride-details resource: failure asks the caller to finish, loading shows
 * a placeholder, and anything else goes to LoadedNpsBottomSheet. The loaded sheet stacks a header,
 * a scrollable middle (rating slider, optional yes/no question, then ExpandedContent or
 * CollapsedContent), and, while rating, a comment row and submit buttons pinned below. The
 * ratingState.isRating flag drives the layout: when true, the sheet fills the height and the
 * middle area takes the leftover weight.
 */
package nps.mapmarker

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntSize
import app.datetime.format.toLocalizedFullDateExpression
import app.android.ext.toLocalDateTime
import designsystem.components.Grabber
import app.designsystem.extension.applyBottomSheetShadow
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.conditional
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import nps.model.NpsRideDetailsUiModel
import nps.model.NpsSupportShortcutUiModel
import app.nps.ui.CommentRow
import app.nps.ui.LoadingNpsBottomSheet
import app.nps.ui.LoyaltyScoreSection
import app.nps.ui.NpsMainScreenUiState
import app.nps.ui.NpsTipSection
import app.nps.ui.PaymentInfoRow
import app.nps.ui.RatingStatePreviewProvider
import app.nps.ui.SubmitAndTipButtons
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import widgets.RiderRole
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.view.util.isNotNull
import compose.extension.LaunchOnce
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.sheetheader.HeaderImage
import designsystem.textframe.TextFrameContent
import kotlinx.coroutines.delay
import passenger.feature.nps.R
import ratingslider.RatingSlider
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow

/**
 * Entry point of the sheet. Every lambda is forwarded unchanged to the children that use it,
 * except onFinishRequired, which is called here only when ride details fail.
 */
@Composable
internal fun NpsBottomSheet(
    screenUiState: NpsMainScreenUiState,
    onFinishRequired: () -> Unit,
    onRatingChanged: (Int) -> Unit,
    onDissatisfactionReasonsClicked: (String, RiderRole) -> Unit,
    onBadgeClicked: (String) -> Unit,
    onEditCommentClick: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onEmbeddedSubmitAndTipClick: () -> Unit,
    onSelectedTipChange: (Int) -> Unit,
    onQuestionAnswered: (Boolean) -> Unit,
    onFeedbackShown: () -> Unit,
    onSupportShortcutClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // animateContentSize uses the 400 ms tween from getBottomSheetAnimation, so height changes are
    // animated rather than jumping. This covers the placeholder being replaced by loaded content,
    // or the sheet switching between the rating and collapsed layouts.
    Column(
        modifier =
            modifier
                .statusBarsPadding()
                .applyBottomSheetShadow()
                .fillMaxWidth()
                .background(
                    color = GalrotixTheme.colors.surface.primary,
                    shape = GalrotixTheme.shapes.topRound20,
                )
                .clickableWithNoRipple()
                .animateContentSize(
                    animationSpec = getBottomSheetAnimation(),
                ),
    ) {
        // The name is inverted: true means the content is still hidden. Because it is remembered,
        // it flips to false once per entry into composition and stays false on later
        // recompositions.
        var showState by remember { mutableStateOf(true) }
        // The content is shown only after a short delay
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once. If the sheet leaves composition within these 300
            // ms, the coroutine is cancelled and the flag is never flipped.
            delay(300)
            showState = false
        }
        if (!showState) {
            // The grabber is drawn only after the delay, together with the content, so the first
            // 300 ms show an empty styled column.
            Grabber(modifier = Modifier.fillMaxWidth())
            // The branches cover Failure, Idle, Loading and Success. Failure draws nothing and
            // reports once through LaunchedEffect, so recompositions do not call onFinishRequired
            // again.
            when (val rideDetails = screenUiState.rideDetailsState.rideDetails) {
                is Failure -> LaunchedEffect(Unit) { onFinishRequired() }
                Idle,
                Loading,
                is Success,
                -> {
                    val isRating = screenUiState.ratingState.isRating
                    // The animation target is a Boolean, so only Loading versus not-Loading
                    // transitions animate. Idle and Success both reach LoadedNpsBottomSheet, which
                    // draws nothing when the resource carries no data.
                    AnimatedContent(targetState = rideDetails is Loading) { isLoading ->
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .conditional(Modifier.fillMaxHeight(), isRating),
                        ) {
                            if (isLoading) {
                                LoadingNpsBottomSheet()
                            } else {
                                LoadedNpsBottomSheet(
                                    screenUiState = screenUiState,
                                    onRatingChanged = onRatingChanged,
                                    onDissatisfactionReasonsClicked = onDissatisfactionReasonsClicked,
                                    onBadgeClicked = onBadgeClicked,
                                    onEditCommentClick = onEditCommentClick,
                                    onSubmitClick = onSubmitClick,
                                    onEmbeddedSubmitAndTipClick = onEmbeddedSubmitAndTipClick,
                                    onSelectedTipChange = onSelectedTipChange,
                                    onQuestionAnswered = onQuestionAnswered,
                                    onSupportShortcutClick = onSupportShortcutClick,
                                    onFeedbackShown = onFeedbackShown,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shared size animation for the sheet: a 400 ms EaseInOut tween over IntSize.
 */
fun getBottomSheetAnimation(): FiniteAnimationSpec<IntSize> {
    val durationTweenSpec =
        tween<IntSize>(
            durationMillis = 400,
            easing = EaseInOut,
        )
    return durationTweenSpec
}

@Suppress("LongMethod", "LongParameterList")
@Composable
private fun ColumnScope.LoadedNpsBottomSheet(
    screenUiState: NpsMainScreenUiState,
    onRatingChanged: (Int) -> Unit,
    onDissatisfactionReasonsClicked: (String, RiderRole) -> Unit,
    onBadgeClicked: (String) -> Unit,
    onEditCommentClick: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onEmbeddedSubmitAndTipClick: () -> Unit,
    onSelectedTipChange: (Int) -> Unit,
    onQuestionAnswered: (Boolean) -> Unit,
    onSupportShortcutClick: () -> Unit,
    onFeedbackShown: () -> Unit,
) {
    // With no data, this returns before anything is drawn, and the open-screen telemetry moment is
    // not ended.
    val rideDetails = screenUiState.rideDetailsState.rideDetails.data ?: return

    LaunchOnce {
        // Ends the open-screen moment the first time loaded content composes, so it is not
        // re-ended on each recomposition.
        EmbraceMomentTracker.endEvent(EmbraceMoment.OpenNpsScreenMoment)
    }
    val scrollState = rememberScrollState()

    // derivedStateOf makes readers recompose only when the Boolean result changes, not on every
    // scroll offset change. The remembered instance stays valid because scrollState is itself
    // remembered.
    val canScroll = remember { derivedStateOf { scrollState.canScrollBackward || scrollState.canScrollForward } }

    Header(
        rideDetails = rideDetails,
        isCoRider = screenUiState.ratingState.hasCoRider,
    )

    // The top divider appears only when the middle content overflows and can scroll, separating it
    // from the fixed header.
    if (canScroll.value) {
        GalrotixDivider(type = DividerType.Thin(false, false))
    }
    val isRating = screenUiState.ratingState.isRating

    val question = screenUiState.questionState.rideQuestion

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                // weight comes from the enclosing ColumnScope
                .conditional(Modifier.weight(1f, fill = false), isRating)
                .verticalScroll(scrollState),
    ) {
        RatingSlider(
            selectedRating = screenUiState.ratingState.rating,
            onRatingChanged = onRatingChanged,
        )
        // The orEmpty fallbacks give NPSFeedback non-null strings even while the exit animation is
        // still showing it after questionDto becomes null.
        AnimatedVisibility(visible = question?.questionDto != null) {
            NPSFeedback(
                question = question?.questionDto?.title.orEmpty(),
                positiveAnswer = question?.questionDto?.positiveText.orEmpty(),
                negativeAnswer = question?.questionDto?.negativeText.orEmpty(),
                onFeedbackAnswered = onQuestionAnswered,
                onFeedbackShown = onFeedbackShown,
            )
        }

        // Rating mode shows the question-specific sections and tips; otherwise the payment,
        // support or loyalty summary is shown.
        if (isRating) {
            ExpandedContent(
                screenUiState = screenUiState,
                onDissatisfactionReasonsClicked = onDissatisfactionReasonsClicked,
                onBadgeClicked = onBadgeClicked,
                onSelectedTipChange = onSelectedTipChange,
            )
        } else {
            CollapsedContent(
                rideDetails = rideDetails,
                onSupportShortcutClick = onSupportShortcutClick,
                screenUiState = screenUiState,
            )
        }
    }

    if (canScroll.value) {
        GalrotixDivider(type = DividerType.Thin(false, false))
    }
    // These rows sit outside the scroll area, so they stay pinned under it. An empty comment is
    // passed as null, the same as no comment.
    if (isRating) {
        if (screenUiState.ratingState.isCommentVisible) {
            CommentRow(
                comment = screenUiState.ratingState.comment?.takeIf { it.isNotEmpty() },
                onEditCommentClick = onEditCommentClick,
            )
        }
        SubmitAndTipButtons(
            uiState = screenUiState,
            onSubmitClick = onSubmitClick,
            onEmbeddedSubmitAndTipClick = onEmbeddedSubmitAndTipClick,
        )
    }
}

@Composable
private fun ExpandedContent(
    screenUiState: NpsMainScreenUiState,
    onDissatisfactionReasonsClicked: (String, RiderRole) -> Unit,
    onBadgeClicked: (String) -> Unit,
    onSelectedTipChange: (Int) -> Unit,
) {
    // The rating question draws its own content and reports reason or badge taps. The tip section
    // follows only when tipState allows it, under a thin divider.
    screenUiState.ratingState.question.Content(
        modifier = Modifier.fillMaxHeight(),
        onDissatisfactionReasonsClicked = onDissatisfactionReasonsClicked,
        onBadgeClicked = onBadgeClicked,
    )
    if (screenUiState.tipState.isTipButtonVisible) {
        GalrotixDivider(type = DividerType.Thin(true, true))
        NpsTipSection(
            suggestedTips = screenUiState.tipState.suggestedTips,
            selectedTip = screenUiState.tipState.selectedTipAmount,
            onTipClicked = onSelectedTipChange,
        )
    }
}

/**
 * Always starts with the payment row and ends with a 16-unit spacer. The support shortcut and the
 * loyalty message are mutually exclusive, and the shortcut wins when present.
 */
@Composable
private fun ColumnScope.CollapsedContent(
    rideDetails: NpsRideDetailsUiModel,
    onSupportShortcutClick: () -> Unit,
    screenUiState: NpsMainScreenUiState,
) {
    PaymentInfoRow(npsPaymentInfoUiModel = rideDetails.npsPaymentInfoUiModel)
    // The null check lets the compiler smart-cast supportShortcut to the non-null parameter below.
    if (rideDetails.supportShortcut != null) {
        GalrotixDivider(type = DividerType.Medium(true, true))
        SupportShortcutRow(
            shortcut = rideDetails.supportShortcut,
            onSupportShortcutClick = onSupportShortcutClick,
        )
    } else {
        // The loyalty section is animated in and out as loyaltyMessage appears or disappears.
        // orEmpty covers the exit animation after it turns null.
        AnimatedVisibility(visible = screenUiState.loyaltyState.loyaltyMessage.isNotNull()) {
            LoyaltyScoreSection(loyaltyMessage = screenUiState.loyaltyState.loyaltyMessage.orEmpty())
        }
    }
    GalrotixSpacer(SpacerSize.Type16)
}

@Composable
private fun SupportShortcutRow(
    shortcut: NpsSupportShortcutUiModel,
    onSupportShortcutClick: () -> Unit,
) {
    // The row is always drawn as selected and loads its leading icon from shortcut.iconUrl.
    GalrotixSelectorRow(
        textFrameContent =
            TextFrameContent.TitleAndDescription(
                title = shortcut.title,
                description = shortcut.description,
            ),
        onClick = onSupportShortcutClick,
        leadingContent =
            RowLeadingContent.SmallIconWithBackground.withUrl(
                url = shortcut.iconUrl,
            ),
        isSelected = true,
    )
}

@Composable
private fun Header(
    rideDetails: NpsRideDetailsUiModel,
    isCoRider: Boolean,
) {
    val context = LocalContext.current
    val rideDate = rideDetails.rideDate
    // Keyed only on rideDate, so the date is converted and localized again only when the ride date
    // changes, not on each recomposition.
    val rideDateText =
        remember(rideDate) {
            rideDate.value
                .toLocalDateTime()
                .toLocalizedFullDateExpression(context)
        }
    val title =
        if (isCoRider) {
            stringResource(id = R.string.rate_ride_co_rider_title)
        } else {
            stringResource(id = R.string.rate_ride_main_title)
        }
    val image =
        if (isCoRider) {
            HeaderImage.Drawable(drawable = R.drawable.ic_co_rider)
        } else {
            HeaderImage.Url(coverPhotoUrl = rideDetails.npsDriverInfoUiModel.pictureUrl)
        }
    // Positional Booleans are mixed with named arguments here, which Kotlin accepts only while
    // each unnamed argument sits in its declared position. Reordering the parameters would shift
    // their meaning.
    GalrotixSheetHeader(
        config =
            GalrotixSheetHeaderConfig(
                title = title,
                false,
                true,
                description = rideDateText,
                false,
                false,
                image = image,
                descriptionTag = "NPS_RIDE_DATE",
            ),
    )
}

/**
 * Renders the full sheet for each state supplied by RatingStatePreviewProvider, with every
 * callback a no-op. The 300 ms delay and the resource branching run as in the app.
 */
@Composable
fun NpsBottomSheetPreview(
    @PreviewParameter(RatingStatePreviewProvider::class)
    uiState: NpsMainScreenUiState,
) {
    PassengerPreviewTheme {
        NpsBottomSheet(
            screenUiState = uiState,
            onFinishRequired = {},
            onRatingChanged = {},
            onDissatisfactionReasonsClicked = { _, _ -> },
            onBadgeClicked = {},
            onEditCommentClick = {},
            onSubmitClick = {},
            onEmbeddedSubmitAndTipClick = {},
            onSelectedTipChange = {},
            onQuestionAnswered = {},
            onFeedbackShown = {},
            onSupportShortcutClick = {},
        )
    }
}
