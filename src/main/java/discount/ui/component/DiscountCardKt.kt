/*
 * Draws one tappable discount card: a car image, a dashed vertical divider, and a column with
 * title, caption, an expiry line, optional steps text and a pill button. The account state on the
 * model picks the border style, the button label and the button icon through two small `when`
 * helpers. `getExpiryText` picks the expiry wording from the remaining day count and wraps it in a
 * string resource. The whole row and the inner button both call the same `onDiscountButtonClick`
 * callback.
 */
package discount.ui.component

import android.content.Context
import account2.AccountStatus
import account2.DiscountCardUiModel
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.android.ext.toJalaliDayMonthExpression
import app.android.ext.toLocaleDigits
import app.designsystem.extension.conditional
import app.designsystem.extension.localized
import app.designsystem.extension.testTag
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import discount.R
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun DiscountCard(data: DiscountCardUiModel, onDiscountButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    // The context is read here in composable scope because `getExpiryText` is a plain function
    // that needs it for `getString` and the date formatting.
    val context = LocalContext.current
    Box(
        modifier = modifier
    ) {
        // Exactly one of the two border modifiers applies, because their conditions are
        // complementary. Active gets a 2dp inversePrimary border and every other state gets a 1dp
        // primary border. The clip comes before the background so the fill gets rounded corners.
        // `IntrinsicSize.Min` gives the row a bounded height, so the divider's `fillMaxHeight`
        // matches the content instead of stretching to the parent's maximum.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(GalrotixTheme.colors.surface.primary)
                .conditional(
                    Modifier.border(
                        width = 2.dp,
                        color = GalrotixTheme.colors.border.inversePrimary,
                        shape = RoundedCornerShape(24.dp)
                    ),
                    data.state == AccountStatus.Active,
                )
                .conditional(
                    Modifier.border(
                        width = 1.dp,
                        color = GalrotixTheme.colors.border.primary,
                        shape = RoundedCornerShape(24.dp)
                    ),
                    data.state != AccountStatus.Active,
                )
                .height(IntrinsicSize.Min)
                .clickable {
                    // Tapping anywhere on the card body fires the same callback as the button
                    // below.
                    onDiscountButtonClick.invoke()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 80dp slot centres the 60dp image, which leaves 10dp on each side.
            Box(modifier = Modifier.width(80.dp)) {
                Image(
                    painter = painterResource(R.drawable.car),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .align(Alignment.Center)
                        .testTag("IncentiveGallaRoBannerImage"),
                )
            }
            // Dashes are 16px drawn and 16px gap, starting at phase 0. These lengths are pixels,
            // so the pattern's visual size varies with screen density.
            val pathEffect = PathEffect.dashPathEffect(floatArrayOf(16f, 16f), 0f)
            // The colour is captured here so the draw lambda uses a plain value rather than
            // reading the theme inside `DrawScope`.
            val color = GalrotixTheme.colors.border.primary
            // Dashed vertical divider between the image and the details
            Canvas(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                onDraw = {
                    drawLine(
                        color = color,
                        start = Offset(0f, 0f),
                        end = Offset(0f, size.height),
                        strokeWidth = 1.dp.toPx(),
                        pathEffect = pathEffect
                    )
                }
            )
            // `weight(1f)` gives this column all the width left after the 80dp image slot and the
            // 1dp divider.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .padding(12.dp)
            ) {
                Text(
                    text = data.title.value,
                    modifier = Modifier
                        .padding(vertical = GalrotixTheme.paddings.padding8)
                        .testTag("IncentiveDiscountItemTitle"),
                    color = GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.label.small,
                )
                Text(
                    text = data.caption.value.toLocaleDigits(),
                    modifier = Modifier.testTag("IncentiveDiscountItemCaption"),
                    color = GalrotixTheme.colors.content.secondary,
                    style = GalrotixTheme.typography.label.xSmall
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The wording comes from `remainingDays`, but the red colour comes only from
                    // `isExpiring`. The two are separate model fields and are not derived from
                    // each other here.
                    Text(
                        text = getExpiryText(
                            timeMillis = data.expireDate.value,
                            context = context,
                            remainingDays = data.remainingDays
                        ).value.localized(),
                        modifier = Modifier.testTag("IncentiveDiscountItemExpireDate"),
                        color = if (data.isExpiring) {
                            GalrotixTheme.colors.content.negative
                        } else {
                            GalrotixTheme.colors.content.secondary
                        },
                        style = GalrotixTheme.typography.label.xSmall
                    )
                    // Only drawn when the model has steps text. It is appended on the same line
                    // after a spaced dot separator.
                    data.stepsText?.let {
                        Text(
                            text = "  .  ${it.value.localized()}",
                            modifier = Modifier.testTag("IncentiveDiscountItemStepsText"),
                            color = GalrotixTheme.colors.content.secondary,
                            style = GalrotixTheme.typography.label.xSmall
                        )
                    }
                }
                // The label and icon both follow `data.state`. For example, Locked shows the same
                // text as Inactive but adds a lock icon.
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Small,
                    content = ButtonContent.Pill(
                        title = stringResource(getStateLabelRes(data.state)),
                        iconContent = getStateIcon(data.state),
                    ),
                    modifier = Modifier
                        .padding(vertical = GalrotixTheme.paddings.padding12)
                        .testTag("IncentiveDiscountItemButton"),
                    onClick = {
                        onDiscountButtonClick.invoke()
                    },
                )
            }
        }
    }
}

/**
 * Returns null for Inactive, so that pill is drawn with no icon. The `when` is exhaustive over the
 * three states, so adding a state forces a change here.
 */
private fun getStateIcon(state: AccountStatus): ButtonIcon? = when (state) {
    AccountStatus.Active -> ButtonIcon.ButtonIconVector(icon = Icons.Filled.Check)
    AccountStatus.Locked -> ButtonIcon.ButtonIconVector(icon = Icons.Filled.Lock)
    AccountStatus.Inactive -> null
}

/**
 * Only Active gets its own label. Inactive and Locked share one string and are told apart only by
 * the icon.
 */
private fun getStateLabelRes(state: AccountStatus): Int = when (state) {
    AccountStatus.Active -> R.string.discount_discount_is_active
    AccountStatus.Inactive, AccountStatus.Locked -> R.string.discount_get_discount
}

/**
 * Builds the text passed as the single format argument of `discount_valid_until`. For example,
 * remainingDays 0 or any negative value gives `discount_expired_today`. A value of 2 gives
 * `discount_expired_day` formatted with "2". A value of 10 falls through to the Jalali day-month
 * text for `timeMillis`.
 */
private fun getExpiryText(
    timeMillis: Long,
    context: Context,
    remainingDays: Int
): StringResource {
    val dayMonth = when {
        remainingDays <= 0 -> context.getString(R.string.discount_expired_today)
        // The count is passed as a string, so the format argument receives Western digits. The
        // caller later applies `localized()` to the finished text.
        remainingDays <= 3 -> context.getString(R.string.discount_expired_day, remainingDays.toString())
        else -> toJalaliDayMonthExpression(timeMillis, context)
    }
    // The argument is already resolved through `context` here, so the returned resource carries
    // final text rather than a nested resource.
    return StringResource.ResStringResource(R.string.discount_valid_until, persistentListOf(dayMonth))
}
