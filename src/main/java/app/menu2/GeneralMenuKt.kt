/*
 * Builds the side-menu screen. GeneralMenu runs onMenuOpened through LaunchOnce, draws an optional
 * header and then MenuSection. MenuSection switches between a scrollable LazyColumn of loaded
 * items and a fixed shimmer layout, depending on whether aggregatedNewMenuItems is empty. The
 * profile row comes from ProfileSection and is passed down as a composable slot, so both branches
 * show it first. In the loaded branch, buildLazyMenuItems adds that row and then hands the items
 * to MenuItemsContent, while scroll progress is forwarded to onScrollStateChanged. getComposeIcon
 * maps MenuIcon values to vectors, and TabView supplies a close button.
 */
package app.menu2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.android.ext.toLocaleDigits
import app.di6.MenuViewModel.State as MenuState
import app.icons.orders
import app.theme2.GalrotixTheme
import app.ui.theme.grayArrow
import app.ui.theme.lightGray
import app.ui.theme.sollafenShapes
import app.designsystem.extension.UrlImage
import compose.extension.leftToRight
import compose.extension.LaunchOnce
import designsystem.components.GalrotixIconButton
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import app.wallet.featureflags.walletEnhancementEnabled
import menu.usecase.MenuIcon
import menucomponents.GeneralMenuCardShimmerRow
import menucomponents.GeneralMenuSimpleRowShimmer
import menucomponents.GeneralMenuSpecialRowShimmer
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.menu.R
import unnamed.Shimmer

@Composable
fun GeneralMenu(
    menuState: MenuState,
    profile: Profile?,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    onMenuItemClick: (SollafenScreen) -> Unit,
    onProfilePressed: () -> Unit,
    onSafetyOnboardingClick: () -> Unit,
    onPriceLockRetry: () -> Unit,
    onMenuOpened: () -> Unit,
    headerContent: @Composable (() -> Unit)? = null,
    topBarHeight: Dp = 0.dp,
    onScrollStateChanged: ((Boolean) -> Unit)? = null,
    onSeniorModeChange: ((Boolean) -> Unit)? = null,
) {
    // Calling onMenuOpened directly in the composable body would repeat it on every recomposition,
    // so it goes through LaunchOnce instead.
    LaunchOnce { onMenuOpened() }
    Column(
        modifier = modifier
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // headerContent defaults to null, so nothing is drawn above the menu. The header sits
        // outside the lazy list and does not scroll with it.
        headerContent?.invoke()

        MenuSection(
            menuState = menuState,
            state = state,
            onItemClick = onMenuItemClick,
            onSafetyOnboardingClick = onSafetyOnboardingClick,
            onPriceLockRetry = onPriceLockRetry,
            profileSection = {
                ProfileSection(
                    profile = profile,
                    onProfilePressed = onProfilePressed
                )
            },
            topBarHeight = topBarHeight,
            onScrollStateChanged = onScrollStateChanged,
            onSeniorModeChange = onSeniorModeChange
        )
    }
}

@Composable
fun MenuSection(
    menuState: MenuState,
    state: LazyListState,
    onItemClick: (SollafenScreen) -> Unit,
    onSafetyOnboardingClick: () -> Unit,
    onPriceLockRetry: () -> Unit,
    profileSection: @Composable () -> Unit,
    topBarHeight: Dp = 0.dp,
    onScrollStateChanged: ((Boolean) -> Unit)? = null,
    onSeniorModeChange: ((Boolean) -> Unit)? = null,
) {
    // An empty aggregated list counts as not yet loaded and shows the shimmer layout. The lazy
    // list takes over once at least one item is present.
    if (menuState.aggregatedNewMenuItems.isNotEmpty()) {
        LoadedMenuContent(
            profileSection = profileSection,
            state = state,
            menuState = menuState,
            onItemClick = onItemClick,
            onSafetyOnboardingClick = onSafetyOnboardingClick,
            onPriceLockRetry = onPriceLockRetry,
            topBarHeight = topBarHeight,
            onScrollStateChanged = onScrollStateChanged,
            onSeniorModeChange = onSeniorModeChange
        )
    } else {
        LoadingMenuContent(profileSection = profileSection)
    }
}

@Composable
fun ProfileSection(
    profile: Profile?,
    onProfilePressed: () -> Unit
) {
    // A null profile shows the placeholder row in place of real data.
    when (profile) {
        null -> ProfileSectionShimmer()
        else -> {
            // The title is first and last name joined by one space, for example "X" and "Y" give
            // "X Y".
            val title = "${profile.firstName} ${profile.lastName}"
            // A null phone number gives an empty description. Otherwise the number goes through
            // toLocaleDigits and then leftToRight.
            GalrotixSelectorRow(
                textFrameContent = TextFrameContent.TitleAndDescription(
                    title = title,
                    description = profile.phoneNumber?.toLocaleDigits()?.leftToRight() ?: ""
                ),
                leadingContent = if (profile.profilePictureUrl.isNullOrBlank()) {
                    // This branch runs for both a null and a blank URL, so the bundled avatar is
                    // shown in either case.
                    RowLeadingContent.Custom.withResId(resId = R.drawable.ic_avatar)
                } else {
                    // This branch is reached only when isNullOrBlank returned false, so the URL is
                    // non-null here.
                    RowLeadingContent.Custom.withUrl(
                        url = profile.profilePictureUrl!!,
                        placeholder = R.drawable.ic_avatar
                    )
                },
                textFrameType = TextFrameType.Heading,
                onClick = onProfilePressed
            )
        }
    }
}

@Composable
fun TabView(
    onBackPressed: () -> Unit,
) {
    // Arrangement.End follows layout direction, so the close button sits at the trailing edge in
    // both left-to-right and right-to-left layouts.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.End,
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .fillMaxWidth()
    ) {
        GalrotixIconButton(
            modifier = Modifier.background(
                color = GalrotixTheme.colors.surface.tertiary,
                shape = GalrotixTheme.shapes.circle
            ),
            icon = GalrotixTheme.icons.outlined.cross,
            onClick = onBackPressed
        )
    }
}


@Composable
fun ProfileSectionShimmer() {
    // The outer 8.dp padding acts as a margin, the clip applies inside it, and the inner 8.dp pads
    // the content within the clipped area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(MaterialTheme.shapes.medium)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passing null always takes AvatarProfile's bundled-image branch.
        AvatarProfile(null)
        Spacer(Modifier.size(8.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The 120.dp and 80.dp bars mimic the title and description lines that ProfileSection
            // shows once a profile exists.
            Shimmer(
                width = 120.dp,
                height = 18.dp,
                shimmerWidth = 120.dp,
                backgroundColor = MaterialTheme.colors.background,
                highlight = MaterialTheme.colors.lightGray,
                shape = sollafenShapes.small
            )
            Spacer(Modifier.size(8.dp))
            Shimmer(
                width = 80.dp,
                height = 18.dp,
                shimmerWidth = 80.dp,
                backgroundColor = MaterialTheme.colors.background,
                highlight = MaterialTheme.colors.lightGray,
                shape = sollafenShapes.small
            )
        }
        // The weighted spacer takes up the leftover width and pushes the arrow icon to the row's
        // end.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_gray),
            contentDescription = null,
            tint = MaterialTheme.colors.grayArrow,
        )
    }
}

@Composable
private fun RowScope.AvatarProfile(profile: Profile?) {
    val imageModifier = Modifier.size(56.dp)
    val imageUrl = profile?.profilePictureUrl
    // Only null selects the bundled image. A non-null URL, even a blank one, goes to UrlImage with
    // the avatar as placeholder.
    if (imageUrl != null) {
        UrlImage(
            url = imageUrl,
            modifier = imageModifier.clip(CircleShape),
            placeholder = R.drawable.ic_avatar
        )
    } else Image(
        painter = painterResource(id = R.drawable.ic_avatar),
        contentDescription = profile?.firstName,
        modifier = imageModifier
    )
}

@Composable
private fun LoadedMenuContent(
    profileSection: @Composable () -> Unit,
    state: LazyListState,
    menuState: MenuState,
    onItemClick: (SollafenScreen) -> Unit,
    onSafetyOnboardingClick: () -> Unit,
    onPriceLockRetry: () -> Unit,
    topBarHeight: Dp = 0.dp,
    onScrollStateChanged: ((Boolean) -> Unit)? = null,
    onSeniorModeChange: ((Boolean) -> Unit)? = null,
) {
    // This effect restarts whenever the list state or the callback instance changes. With no
    // callback it does nothing.
    LaunchedEffect(state, onScrollStateChanged) {
        if (onScrollStateChanged != null) {
            // snapshotFlow emits the current value first and then only on change, so the callback
            // receives true when a scroll starts and false when it ends.
            snapshotFlow { state.isScrollInProgress }.collect { onScrollStateChanged(it) }
        }
    }
    // Bottom padding equals topBarHeight. With the default 0.dp the list has no extra padding.
    LazyColumn(
        state = state,
        contentPadding = PaddingValues(bottom = topBarHeight),
        content = buildLazyMenuItems(
            menuState = menuState,
            profileSection = profileSection,
            onItemClick = onItemClick,
            onSafetyOnboardingClick = onSafetyOnboardingClick,
            onScrollStateChanged = onScrollStateChanged,
            onPriceLockRetry = onPriceLockRetry,
            onSeniorModeChange = onSeniorModeChange
        )
    )
}

/**
 * This returns a LazyListScope builder rather than drawing anything itself. LazyColumn runs it
 * whenever it rebuilds its item list.
 */
private fun buildLazyMenuItems(
    menuState: MenuState,
    profileSection: @Composable () -> Unit,
    onItemClick: (SollafenScreen) -> Unit,
    onSafetyOnboardingClick: () -> Unit,
    onScrollStateChanged: ((Boolean) -> Unit)?,
    onPriceLockRetry: () -> Unit,
    onSeniorModeChange: ((Boolean) -> Unit)? = null,
): LazyListScope.() -> Unit = {
    item {
        // The profile row is the list's first item, so it scrolls away together with the menu
        // entries.
        profileSection()
    }
    val aggregatedItems = menuState.aggregatedNewMenuItems

    MenuItemsContent(
        items = aggregatedItems,
        onNavigate = onItemClick,
        onSafetyOnboardingClick = onSafetyOnboardingClick,
        onPriceLockRetry = onPriceLockRetry,
        onSeniorModeChange = onSeniorModeChange
    )
}

@Composable
fun LoadingMenuContent(
    profileSection: @Composable () -> Unit,
) {
    // A plain Column is used here, so the placeholder layout does not scroll or fire scroll
    // callbacks.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        profileSection()
        // The card row shows two placeholders when walletEnhancementEnabled() is true and three
        // otherwise.
        GeneralMenuCardShimmerRow(
            length = if (walletEnhancementEnabled()) 2 else 3
        )
        GeneralMenuSpecialRowShimmer()
        // The second special row uses a 98.dp height, unlike the first, which keeps its default.
        GeneralMenuSpecialRowShimmer(height = 98.dp)
        // Ten simple-row shimmers follow in total, one per call.
        GeneralMenuSimpleRowShimmer()
        GeneralMenuSimpleRowShimmer()
        GeneralMenuSimpleRowShimmer()
        GeneralMenuSimpleRowShimmer()
        GeneralMenuSimpleRowShimmer()
        GeneralMenuSimpleRowShimmer()
        GeneralMenuSimpleRowShimmer()
        GeneralMenuSimpleRowShimmer()
        GeneralMenuSimpleRowShimmer()
        GeneralMenuSimpleRowShimmer()
    }
}

@Composable
fun getComposeIcon(icon: MenuIcon): ImageVector {
    // The when expression has no else branch, so a new MenuIcon value will not compile until it
    // gets its own mapping here.
    return when (icon) {
        MenuIcon.Wallet -> GalrotixTheme.icons.outlined.wallet
        MenuIcon.Bnpl -> GalrotixTheme.icons.outlined.cardClock
        MenuIcon.Discount -> GalrotixTheme.icons.outlined.discount
        MenuIcon.Messages -> GalrotixTheme.icons.outlined.mail
        MenuIcon.Settings -> GalrotixTheme.icons.outlined.settings
        MenuIcon.RideHistory -> GalrotixTheme.icons.outlined.history
        // Orders takes the standalone orders icon from app.icons rather than the theme's icon set.
        MenuIcon.Orders -> orders
        MenuIcon.Favorite -> GalrotixTheme.icons.outlined.pin
        MenuIcon.Support -> GalrotixTheme.icons.outlined.support
        MenuIcon.Referral -> GalrotixTheme.icons.outlined.profilePlus
        MenuIcon.Safety -> GalrotixTheme.icons.outlined.safetyTick
        // Components is the only entry drawn from the filled set; every other theme icon here is
        // outlined.
        MenuIcon.Components -> GalrotixTheme.icons.filled.copy
        MenuIcon.Map -> GalrotixTheme.icons.outlined.map
    }
}
