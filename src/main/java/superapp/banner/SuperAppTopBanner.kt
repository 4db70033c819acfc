/*
 * Renders the super-app top banner from a loading resource and reports views and taps back to the
 * caller. SuperAppTopBanner switches on the Resource state. Success draws BannerContent with the
 * loaded banner, or a built-in default when the data is null. Loading and Idle draw a shimmer
 * sized by a caller-held height, and Failure draws the default banner. Each measured banner height
 * goes out through setTopBannerOptimisticHeight, so the caller can pass it back in as
 * topBannerOptimisticHeight and the placeholder keeps roughly the real banner's size.
 */
package superapp.banner

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner4.BannerEvent
import app.banner4.BannerPlacement
import app.designsystem.extension.conditional
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.mirrorBasedOnLocale
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import unnamed.Shimmer
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.theme.lightGray
import compose.extension.LaunchOnce
import app.designsystem.extension.parse
import ride.notification.BannerStyle
import ride.notification.BannerText
import taxi.tap30.passenger.data.Banner
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun SuperAppTopBanner(
    banner: Resource<Banner>,
    topBannerOptimisticHeight: Int,
    setTopBannerOptimisticHeight: (Int) -> Unit,
    onClick: (BannerEvent) -> Unit,
    onLinkClick: (BannerEvent) -> Unit,
    onBannerSeen: (BannerEvent) -> Unit,
    modifier: Modifier = Modifier,
    imagePlaceholder: @Composable (imageUrl: String) -> Unit
) {
    // Density is read here during composition because the onGloballyPositioned callback below runs
    // outside composition and cannot read LocalDensity itself.
    val localDensity = LocalDensity.current
    // Content animates whenever the resource value changes, for example from the Loading shimmer
    // to the Success content.
    AnimatedContent(targetState = banner, label = "main") {
        when (it) {
            is Success -> {
                BannerContent(
                    modifier = modifier
                        .onGloballyPositioned { coordinate ->
                            if (coordinate.size.height > 0) {
                                // Pixels become dp before storing, e.g. 480 px at density 3.0
                                // gives 160 dp. toInt truncates, so 160.7 dp is stored as 160.
                                setTopBannerOptimisticHeight(
                                    with(localDensity) { coordinate.size.height.toDp() }
                                        .value
                                        .toInt()
                                )
                            }
                        },
                    banner = it.data ?: defaultTopBanner(),
                    onClick = onClick,
                    onLinkClick = onLinkClick,
                    onBannerSeen = onBannerSeen,
                    imagePlaceholder = imagePlaceholder
                )
            }

            is Loading, is Idle -> {
                // The stored value is taken as dp, so a previously measured 160 gives a 160 dp
                // shimmer.
                BannerLoading(height = topBannerOptimisticHeight)
            }

            is Failure -> BannerContent(
                modifier = modifier,
                banner = defaultTopBanner(),
                onClick = onClick,
                onLinkClick = onLinkClick,
                onBannerSeen = onBannerSeen,
                imagePlaceholder = imagePlaceholder
            )
        }
    }
}

/**
 * Shows a successful default banner in the preview theme with no-op callbacks. The height of 200
 * is only read in the Loading and Idle branches, so it has no effect here.
 */
@Composable
fun SuperAppTopBannerPreview() {
    PassengerPreviewTheme {
        SuperAppTopBanner(
            topBannerOptimisticHeight = 200 /* just for test */,
            banner = Success(defaultTopBanner()),
            onClick = {},
            onLinkClick = {},
            onBannerSeen = {},
            setTopBannerOptimisticHeight = {},
            imagePlaceholder = {}
        )
    }
}

@Composable
fun BannerContent(
    banner: Banner,
    onClick: (BannerEvent) -> Unit,
    onLinkClick: (BannerEvent) -> Unit,
    onBannerSeen: (BannerEvent) -> Unit,
    modifier: Modifier,
    imagePlaceholder: @Composable (imageUrl: String) -> Unit
) {
    LaunchOnce {
        // The seen event carries the banner id and the top-banner placement, never the link.
        onBannerSeen(BannerEvent(type = BannerPlacement.SuperAppTopBanner, value = banner.id))
    }
    // Naming the animated target banner shadows the parameter, so every lambda inside reads the
    // banner being shown rather than the newest argument.
    AnimatedContent(targetState = banner, label = "internalContent") { targetBanner ->
        val banner = targetBanner
        // Whole-banner taps follow two mutually exclusive conditions. A clickable banner with a
        // non-empty link calls onLinkClick with the link. A clickable banner with a null or empty
        // link calls onClick with the id. A non-clickable banner gets no handler. The height never
        // drops below 160 dp.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .requiredHeightIn(min = 160.dp)
                .let { mod ->
                    mod.background(Color.parse(banner.bannerStyle.backgroundColor))
                }
                .let { mod ->
                    mod.conditional(
                        Modifier.clickable {
                            // The non-null assertion only runs when the condition has already
                            // checked that the link is non-empty.
                            onLinkClick(
                                BannerEvent(
                                    type = BannerPlacement.SuperAppTopBanner,
                                    value = banner.link!!
                                )
                            )
                        },
                        banner.clickable && !banner.link.isNullOrEmpty()
                    )
                }
                .let { mod ->
                    mod.conditional(
                        Modifier.clickable {
                            onClick(BannerEvent(type = BannerPlacement.SuperAppTopBanner, value = banner.id))
                        },
                        banner.clickable && banner.link.isNullOrEmpty()
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The image column takes 36% of the width at the bottom end corner. End follows layout
            // direction, so it sits on the left in right-to-left layouts.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.36f)
                    .align(Alignment.BottomEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                imagePlaceholder(banner.bannerImage)
            }
            // Text and button sit in a column 70% wide, centred vertically on the start side with
            // 20 dp of start padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .align(Alignment.CenterStart)
                    .padding(start = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 56 dp top gap only appears when a button or body text exists, so a
                // title-only banner starts directly at the column top.
                if (targetBanner.bannerButton != null || targetBanner.bannerText != null)
                    Spacer(Modifier.size(56.dp))
                banner.bannerTitle?.let {
                    // Literal backslash-n sequences in the title become real line breaks, so
                    // "Ride\\nnow" shows on two lines.
                    Text(
                        text = it.value.unescapeNewlines(),
                        color = Color.parse(it.color),
                        style = GalrotixTheme.typography.headline.small
                    )
                }
                banner.bannerText?.let {
                    // Body text gets 2 dp above it and 12 dp below it, separating it from the
                    // title and the button.
                    Spacer(Modifier.size(2.dp))
                    Text(
                        text = it.value,
                        color = Color.parse(it.color),
                        style = GalrotixTheme.typography.body.medium
                    )
                    Spacer(Modifier.size(12.dp))
                }
                banner.bannerButton?.let {
                    // Button taps ignore banner.clickable. With a non-empty link they call
                    // onLinkClick with the link, otherwise onClick with the id. Semantics merging
                    // lets the title and icon read as one element. The background and clip use the
                    // same round16 shape, so both the fill and the ripple are rounded.
                    val actualClickModifier = Modifier.mergeSemantics()
                        .background(Color.parse(it.backgroundColor), GalrotixTheme.shapes.round16)
                        .clip(GalrotixTheme.shapes.round16)
                        .conditional(
                            Modifier
                                .clickable {
                                    onClick(
                                        BannerEvent(
                                            type = BannerPlacement.SuperAppTopBanner,
                                            value = banner.id
                                        )
                                    )
                                },
                            banner.link.isNullOrEmpty()
                        )
                        .conditional(
                            Modifier
                                .clickable {
                                    onLinkClick(
                                        BannerEvent(
                                            type = BannerPlacement.SuperAppTopBanner,
                                            value = banner.link!!
                                        )
                                    )
                                },
                            !banner.link.isNullOrEmpty()
                        )
                        .padding(horizontal = 8.dp)

                    Row(
                        modifier = actualClickModifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.padding(start = 4.dp, top = 4.dp, bottom = 5.dp),
                            text = it.title,
                            color = Color.parse(it.titleColor),
                            style = GalrotixTheme.typography.label.small
                        )
                        Spacer(Modifier.size(8.dp))
                        // The arrow is mirrored by locale so it points forward in both text
                        // directions. It has no description because the merged button title
                        // already labels it.
                        Icon(
                            painter = painterResource(R.drawable.arrow_forward_24px),
                            contentDescription = null,
                            modifier = Modifier.mirrorBasedOnLocale(),
                            tint = Color.parse(it.titleColor)
                        )
                    }
                    // 24 dp follows the button.
                    Spacer(Modifier.size(24.dp))
                }
            }
        }
    }
}

@Composable
fun BannerLoading(height: Int) {
    // The shimmer spans the full screen width in dp from the configuration, whatever the name
    // suggests, and is as tall as the passed height.
    val appMargin = LocalConfiguration.current.screenWidthDp.dp
    Shimmer(
        appMargin,
        height.dp,
        shimmerWidth = 200.dp,
        backgroundColor = MaterialTheme.colors.background,
        highlight = MaterialTheme.colors.lightGray,
        shape = MaterialTheme.shapes.small
    )
}

/**
 * It is composable because stringResource needs composition, so it can only be called from
 * composable code such as the Success and Failure branches. It is not clickable and has no button,
 * so the banner gets no tap handler. Because it has body text, the 56 dp top gap still appears.
 */
@Composable
fun defaultTopBanner(): Banner {
    return Banner(
        bannerImage = "https://static.cdn.example/img/car-default.png",
        clickable = false,
        id = "1",
        bannerStyle = BannerStyle(
            backgroundColor = "#276EF1",
            isFullWidth = true
        ),
        bannerText = BannerText(
            color = "#BBFFFFFF",
            value = stringResource(R.string.default_banner_desctiption)
        ),
        bannerTitle = BannerText(
            color = "#FFFFFF",
            value = stringResource(R.string.default_banner_title)
        ),
        isFullImage = false
    )
}

/**
 * Replaces each two-character backslash-n sequence with a newline character. Strings without that
 * sequence come back unchanged.
 */
fun String.unescapeNewlines(): String = replace("\\n", "\n")
