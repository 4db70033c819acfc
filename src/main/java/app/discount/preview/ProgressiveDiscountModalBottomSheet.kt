/*
 * Renders one discount in a full-width column, with the theme's padding16 used vertically on the
 * column and horizontally on the texts and the code button. Tapping the code runs three steps in
 * order: it reports the discount, copies the code, then shows a success toast.
 */
package app.discount.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.theme2.GalrotixTheme
import discount.ui.RouteList
import kotlinx.collections.immutable.toImmutableList
import taxi.tap30.passenger.feature.superapp.R
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount
import ui.snackbar.localToast

/**
 * Sheet of a progressive discount: its title, description and steps, then its code (if any),
 * which a click copies and reports through onCouponSelected.
 */
@Composable
fun ProgressiveDiscountModalBottomSheet(discount: Discount, onCouponSelected: (Discount) -> Unit) {
    // The clipboard, the toast holder and the copied message are read here during composition,
    // because composition locals and stringResource can't be read inside the onClick lambda.
    val clipboardManager = LocalClipboardManager.current
    val toast = localToast.current
    val couponCopied = stringResource(R.string.coupon_copied)
    val padding = GalrotixTheme.paddings.padding16
    Column(Modifier.fillMaxWidth().padding(vertical = padding)) {
        Text(discount.title, Modifier.padding(horizontal = padding), style = GalrotixTheme.typography.headline.xSmall)
        Text(discount.description, Modifier.padding(horizontal = padding), style = GalrotixTheme.typography.body.medium)
        // When steps is null, no route list is drawn.
        discount.steps?.let { RouteList(it.toImmutableList()) }
        // When couponCode is null, no button is drawn, so onCouponSelected can never fire for that
        // discount.
        discount.couponCode?.let { code ->
            TextButton(onClick = {
                onCouponSelected(discount)
                clipboardManager.setText(AnnotatedString(code))
                toast.value.success(couponCopied)
            }, modifier = Modifier.fillMaxWidth().padding(horizontal = padding)) {
                Text(code, style = GalrotixTheme.typography.label.large)
            }
        }
    }
}
