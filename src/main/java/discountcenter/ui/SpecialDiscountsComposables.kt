package discountcenter.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import taxi.tap30.passenger.feature.superapp.R

/**
 * Composable lambda-ها برای نمایش «تخفیف‌های ویژه» در SpecialDiscountsScreen.
 */
object SpecialDiscountsComposables {

    /**
     * هدر بخش «تخفیف‌های ویژه».
     *
     * تولید می‌کند: یک Text تمام-عرض با متن از resource
     * R.string.special_discount_center و جهت‌دهی Start (چپ به راست
     * در حالت LTR؛ راست به چپ در حالت RTL).
     */
    val specialDiscountsLambda1:@Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                id = R.string.special_discount_center
            ),
            textAlign = TextAlign.Start
        )
    }
}
