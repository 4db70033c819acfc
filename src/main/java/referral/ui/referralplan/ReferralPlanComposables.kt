/*
 * Preview content for the referral plan screen: a column-scoped lambda that fills the available
 * space and renders ReferralPlanScreenContent with fixed sample data and do-nothing click
 * handlers.
 */
package referral.ui.referralplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.referral.ReferralPlanUiModel
import app.referral.ReferralRewardItemUiModel
import app.architecture.StringResource
import kotlinx.collections.immutable.toImmutableList
import taxi.tap30.R

internal object ReferralPlanComposables {

    /**
     * The ColumnScope receiver means this can only be invoked inside a Column-style scope; the
     * inner Column stacks its content from the top-start corner.
     */
    val previewLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The sample model has an empty referral code and link, two reward items and two rule
            // items, with each list turned into an immutable list before it goes into the model.
            ReferralPlanScreenContent(
                model = ReferralPlanUiModel(
                    referralImageId = R.drawable.referral,
                    title = StringResource.Text("اپ نمونه رو معرفی کن و ۳۰٪ تخفیف بگیر!"),
                    message = StringResource.Text("بعد از انجام یک سفر توسط فرد دعوت شده، جایزه خود را دریافت کنید."),
                    referralCode = "",
                    referralLink = "",
                    referralRewardItems = listOf(
                        ReferralRewardItemUiModel(
                            iconResId = R.drawable.ic_envelope_open,
                            title = StringResource.Text(" یک سفر رایگان برای دعوت شده"),
                        ),
                        ReferralRewardItemUiModel(
                            iconResId = R.drawable.ic_referral_gift,
                            title = StringResource.Text(" یک سفر با \u066a\u06f3\u06f0 تخفیف برای شما"),
                        )
                    ).toImmutableList(),
                    referralRuleItems = listOf(
                        StringResource.Text("قبلا هدیه دعوت را دریافت نکرده باشد."),
                        StringResource.Text("کد ملی و شماره تلفن باید برای یک نفر باشند."),
                    ).toImmutableList(),
                ),
                onShareCodeClick = {},
                onCopyCodeClick = {},
                onShareLinkClick = {}
            )
        }
    }
}
