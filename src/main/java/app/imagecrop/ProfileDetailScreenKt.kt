/*
 * Renders the account profile screen in Compose. A fixed top app bar sits above an animated switch
 * between a loading placeholder and the profile body. The public composable only decides which
 * state to show, while Body lays out a lazy list: the avatar, name rows, phone, email,
 * accessibility options and account actions. Neither function keeps state of its own. Every value
 * comes from parameters, and every user action goes up through callbacks, with other screens
 * reached by passing route strings to onNavigate.
 */
package app.imagecrop

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.imagecrop2.ProfileAvatar
import app.imagecrop2.ProfileItemRow
import app.imagecrop2.ProfileLoading
import app.imagecrop2.ProfileRow
import app.imagecrop2.ProfileSwitchableRow
import compose.extension.leftToRight
import compose.extension.localized
import app.imagecrop2.ProfileHeadingRow
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import superapp.navigation.SuperappRoute
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.feature.superapp.R
import app.theme2.GalrotixTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction

/**
 * Stateless entry point. Loading and content selection depend only on isLoading and profile, so
 * the caller must supply fresh values for the screen to change.
 */
@Composable
fun ProfileDetailScreen(
    profile: Profile?,
    showDeleteAccount: Boolean,
    isEmailVerified: Boolean,
    isLoading: Boolean,
    openImageCropper: (Uri) -> Unit,
    onPopBackstack: () -> Unit,
    onWheelchairClicked: () -> Unit,
    onHearingImpairedOptionChange: (Boolean) -> Unit,
    onVisionImpairedOptionChange: (Boolean) -> Unit,
    onNavigate: (String) -> Unit,
    onDeleteAccountClick: () -> Unit,
) {
    // Modifier order matters here: the status bar padding is applied before the background, so the
    // surface colour is drawn only inside the padded area and not behind the status bar.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .background(GalrotixTheme.colors.surface.primary),
    ) {
        GalrotixNewTopAppBar(
            behavior = TopAppBarBehavior.Fixed(
                showNavigationButton = true,
                onNavigationButtonClick = onPopBackstack,
                title = stringResource(R.string.user_account_info),
                trailingType = TopAppTrailingAction.NoTrailingAction,
                state = GalrotixNewTopAppBarState.Expanded,
            ),
        )
        // The transition is keyed on isLoading alone. A new profile arriving while isLoading stays
        // false recomposes Body without animating, and only flips between loading and loaded run
        // the content transition.
        AnimatedContent(
            targetState = isLoading,
            label = "loading",
        ) {
            // The branch reads the lambda's `it` rather than isLoading, so outgoing content keeps
            // its own state during the animation.
            when {
                it -> {
                    ProfileLoading()
                }

                // When loading has finished and profile is still null, no branch matches and only
                // the top app bar is shown.
                profile != null -> {
                    Body(
                        profile = profile,
                        showDeleteAccount = showDeleteAccount,
                        isEmailVerified = isEmailVerified,
                        openImageCropper = openImageCropper,
                        onWheelchairClicked = onWheelchairClicked,
                        onHearingImpairedOptionChange = onHearingImpairedOptionChange,
                        onVisionImpairedOptionChange = onVisionImpairedOptionChange,
                        onNavigate = onNavigate,
                        onDeleteAccountClick = onDeleteAccountClick,
                    )
                }
            }
        }
    }
}

@Composable
private fun Body(
    profile: Profile,
    showDeleteAccount: Boolean,
    isEmailVerified: Boolean,
    openImageCropper: (Uri) -> Unit,
    onWheelchairClicked: () -> Unit,
    onHearingImpairedOptionChange: (Boolean) -> Unit,
    onVisionImpairedOptionChange: (Boolean) -> Unit,
    onNavigate: (String) -> Unit,
    onDeleteAccountClick: () -> Unit,
) {
    LazyColumn {
        item {
            ProfileAvatar(profile.profilePictureUrl, openImageCropper)
        }
        item {
            // Tapping navigates to the shared edit route with a field key and the current value. A
            // null first name is sent as an empty string, so the route always receives a non-null
            // value.
            ProfileRow(
                title = stringResource(R.string.first_name),
                subtitle = profile.firstName,
                onClick = {
                    onNavigate(
                        SuperappRoute.ProfileNavRoute.EditProfileRoute.getData(
                            "FIRST_NAME",
                            profile.firstName.orEmpty(),
                        ),
                    )
                },
            )
        }
        item {
            ProfileRow(
                title = stringResource(R.string.last_name),
                subtitle = profile.lastName,
                onClick = {
                    onNavigate(
                        SuperappRoute.ProfileNavRoute.EditProfileRoute.getData(
                            "LAST_NAME",
                            profile.lastName.orEmpty(),
                        ),
                    )
                },
            )
        }
        item {
            // A null phone number gives an empty subtitle. Otherwise the number is localized and
            // wrapped for left-to-right display. onClick is null here, unlike the name rows, so no
            // navigation is wired for this row.
            ProfileRow(
                title = stringResource(R.string.phone_number),
                subtitle = profile.phoneNumber?.localized()?.leftToRight().orEmpty(),
                onClick = null,
            )
        }
        item {
            // The trailing dot badge depends only on isEmailVerified, and tapping opens the email
            // edit route. isEnabled is false even though a click handler is passed.
            ProfileRow(
                title = stringResource(R.string.email),
                subtitle = profile.email,
                isEnabled = false,
                trailingContent = if (isEmailVerified) SelectorRowTrailingContent.DotBadge else SelectorRowTrailingContent.None,
                onClick = {
                    onNavigate(SuperappRoute.ProfileNavRoute.EditEmailRoute())
                },
            )
        }
        // The bold divider and the heading below it open the disability section. The same pair
        // opens the "others" section further down.
        item { GalrotixDivider(DividerType.Bold(true), modifier = Modifier.padding(vertical = 12.dp)) }
        item { ProfileHeadingRow(stringResource(R.string.disability)) }
        item {
            ProfileItemRow(
                title = stringResource(R.string.wheelchair_option),
                icon = GalrotixTheme.icons.outlined.wheelChair,
                onCLick = onWheelchairClicked,
            )
        }
        item {
            // The switch shows profile.hearingImpaired as given, and a toggle only reports the new
            // value upward. The row changes only after the caller passes back an updated profile.
            // The vision row below works the same way.
            ProfileSwitchableRow(
                checked = profile.hearingImpaired,
                title = stringResource(R.string.hearing_impairment),
                onCheckChange = onHearingImpairedOptionChange,
                icon = GalrotixTheme.icons.outlined.hearingImpaired,
            )
        }
        item {
            ProfileSwitchableRow(
                checked = profile.visionImpaired,
                title = stringResource(R.string.vision_impairment),
                onCheckChange = onVisionImpairedOptionChange,
                icon = GalrotixTheme.icons.outlined.visionImpaired,
            )
        }
        item { GalrotixDivider(DividerType.Bold(true), modifier = Modifier.padding(vertical = 12.dp)) }
        item { ProfileHeadingRow(stringResource(R.string.others)) }
        item {
            // Logout does not happen here. Tapping only navigates to a confirmation route.
            ProfileItemRow(
                title = stringResource(R.string.logout_from_user_account),
                icon = GalrotixTheme.icons.outlined.logout,
                false,
                onCLick = {
                    onNavigate(SuperappRoute.ProfileNavRoute.LogoutConfirmationRoute())
                },
            )
        }
        // The delete row is added to the list only when showDeleteAccount is true. Unlike logout,
        // it calls the callback directly instead of building a route.
        if (showDeleteAccount) {
            item {
                ProfileItemRow(
                    title = stringResource(R.string.delete_user_account),
                    icon = GalrotixTheme.icons.outlined.delete,
                    false,
                    false,
                    onCLick = { onDeleteAccountClick() },
                )
            }
        }
        // A fixed 10 dp spacer ends the list, leaving room below the last row.
        item { Spacer(Modifier.height(10.dp)) }
    }
}
