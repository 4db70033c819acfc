/*
 * Draws one banner card as a fixed-height row: an optional text column with title, body and action
 * button, then an image box whose content comes from the caller. When first composed it passes
 * LaunchOnce a callback that sends a seen event carrying the banner id. Taps become BannerEvent
 * values built by four small private helpers. Each helper pairs the placement with the banner link
 * when one is set, or with the banner id when the link is null or empty. The link callback or the
 * message callback then receives the event.
 */
package superapp.banner

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner4.BannerEvent
import app.banner4.BannerPlacement
import app.designsystem.extension.conditional
import app.designsystem.extension.mirrorBasedOnLocale
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.theme2.PassengerTheme
import app.view.util.isNotNull
import app.designsystem.extension.parse
import compose.extension.LaunchOnce
import taxi.tap30.passenger.data.Banner
import taxi.tap30.passenger.feature.superapp.R

@Preview
@Composable
private fun SuperAppContentBannerPreview() {
    // Wraps the sample banner in the preview theme so the GalrotixTheme values it reads are
    // available in the IDE preview.
    PassengerPreviewTheme {
        BannerPreviewData()
    }
}
/**
 * The padding and rounding apply only to banners that are not full width, and the max-line counts
 * cap the title and body separately. The caller decides what imagePlaceholder draws for the image
 * value, including when it is null.
 */
@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
internal fun GeneralAppContentBanner(
    banner: Banner,
    onMessageClicked: (BannerEvent) -> Unit,
    onLinkClicked: (BannerEvent) -> Unit,
    onBannerSeen: (BannerEvent) -> Unit,
    modifier: Modifier = Modifier,
    padding: Dp = GalrotixTheme.paddings.padding16,
    placement: BannerPlacement = BannerPlacement.SuperAppBottomBanner,
    titleMaxLines: Int = 2,
    bodyMaxLines: Int = 2,
    imagePlaceholder: @Composable BoxScope.(imageUrl: String?) -> Unit,
) = PassengerTheme {
    // The seen event uses banner.id even when the banner has a link, unlike the click handlers.
    LaunchOnce { onBannerSeen(BannerEvent(placement, banner.id)) }
    // The content always renders the captured banner, not the animated target state.
    AnimatedContent(banner) {
        // Modifier order matters here: padding comes before clip, and clip before clickable and
        // background, so the colour and ripple are inset and rounded. The two clickable conditions
        // never hold together. With clickable true and link "x", only openBannerLink fires. With
        // link null or "", only onBannerClickById fires. With clickable false, the card gets no
        // click handler.
        Row(
            modifier = widthSizeModifier(modifier)
                .height(148.dp)
                .conditional(
                    Modifier.padding(horizontal = padding).clip(GalrotixTheme.shapes.round12),
                    !banner.bannerStyle.isFullWidth
                )
                .conditional(
                    Modifier.clickable { openBannerLink(onLinkClicked, placement, banner) },
                    banner.clickable && !banner.link.isNullOrEmpty()
                )
                .conditional(
                    Modifier.clickable { onBannerClickById(onMessageClicked, placement, banner) },
                    banner.clickable && banner.link.isNullOrEmpty()
                )
                .background(Color.parse(banner.bannerStyle.backgroundColor)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Full-image banners skip the text column completely, so the image box below is the
            // row's only child.
            if (!banner.isFullImage) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(GalrotixTheme.paddings.padding16),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null title draws nothing and leaves no gap.
                    banner.bannerTitle?.let {
                        Text(
                            text = it.value,
                            color = Color.parse(it.color),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = titleMaxLines,
                            style = GalrotixTheme.typography.headline.xSmall
                        )
                    }
                    // The 4dp spacer sits inside this block, so it appears only when a body
                    // exists. The 12dp gap is added only when a button also follows.
                    banner.bannerText?.let { description ->
                        Spacer(modifier = Modifier.size(4.dp))
                        Text(
                            text = description.value,
                            color = Color.parse(description.color),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = bodyMaxLines,
                            style = GalrotixTheme.typography.body.xSmall
                        )
                        if (banner.bannerButton.isNotNull()) {
                            Spacer(modifier = Modifier.size(12.dp))
                        }
                    }
                    // The weighted spacer pushes the button to the bottom of the column, which is
                    // bounded by the row's 148dp height.
                    Spacer(modifier = Modifier.weight(1f))
                    // Button routing follows the same link-or-id split as the card, but it does
                    // not check banner.clickable. The button stays tappable on banners whose card
                    // is not clickable.
                    banner.bannerButton?.let { button ->
                        Row(
                            modifier = Modifier
                                .background(Color.parse(button.backgroundColor), GalrotixTheme.shapes.round16)
                                .clip(GalrotixTheme.shapes.round16)
                                .conditional(
                                    Modifier.clickable { onButtonClickById(onMessageClicked, placement, banner) },
                                    banner.link.isNullOrEmpty()
                                )
                                .conditional(
                                    Modifier.clickable { openButtonLink(onLinkClicked, placement, banner) },
                                    !banner.link.isNullOrEmpty()
                                )
                                .padding(horizontal = 6.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = button.title,
                                modifier = Modifier.padding(start = 4.dp, top = 3.dp, bottom = 4.dp),
                                color = Color.parse(button.titleColor),
                                style = GalrotixTheme.typography.label.small
                            )
                            Spacer(modifier = Modifier.size(6.dp))
                            // The arrow uses the button title as its content description and the
                            // same tint as the title text.
                            Icon(
                                painter = painterResource(id = R.drawable.arrow_forward_24px),
                                contentDescription = button.title,
                                modifier = Modifier.mirrorBasedOnLocale(),
                                tint = Color.parse(button.titleColor)
                            )
                        }
                    }
                }
            }

            // A full-image box fills the row. Otherwise it is a 148dp square that matches the row
            // height and sits after the text column.
            Box(
                modifier = Modifier
                    .conditional(Modifier.fillMaxSize(), banner.isFullImage)
                    .conditional(Modifier.size(148.dp), !banner.isFullImage)
                    .mirrorBasedOnLocale()
            ) {
                // The placeholder lambda runs with the Box as receiver, so it can align or size
                // its content within the box.
                imagePlaceholder(banner.bannerImage)
            }
        }
    }
}

// Fills the width on narrow screens, otherwise uses a fixed width.
@Composable
private fun widthSizeModifier(
    modifier: Modifier
): Modifier {
    // Example: a screen width of 600dp gives 568, which is over 560, so the card gets 480dp. A
    // width of 400dp gives 368, so it fills the width.
    return if (LocalConfiguration.current.screenWidthDp - 32 <= 560) {
        modifier.fillMaxWidth()
    } else {
        modifier.width(480.dp)
    }
}

private fun openBannerLink(
    onClick: (BannerEvent) -> Unit,
    placement: BannerPlacement,
    banner: Banner
) {
    // The !! relies on the caller passing only banners with a non-empty link. A null link here
    // would throw a NullPointerException.
    onClick(BannerEvent(placement, banner.link!!))
}

private fun onBannerClickById(
    onClick: (BannerEvent) -> Unit,
    placement: BannerPlacement,
    banner: Banner
) {
    // Used for clickable cards without a link, so the message callback gets the id instead.
    onClick(BannerEvent(placement, banner.id))
}

private fun openButtonLink(
    onClick: (BannerEvent) -> Unit,
    placement: BannerPlacement,
    banner: Banner
) {
    // Like openBannerLink, the !! depends on the button's condition that the link is non-empty.
    onClick(BannerEvent(placement, banner.link!!))
}

private fun onButtonClickById(
    onClick: (BannerEvent) -> Unit,
    placement: BannerPlacement,
    banner: Banner
) {
    // Sends the same id event as a card tap, so the receiver cannot tell a button tap from a card
    // tap.
    onClick(BannerEvent(placement, banner.id))
}
