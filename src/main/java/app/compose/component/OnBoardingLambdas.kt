/*
 * Holds ready-made composable lambdas used to preview the onboarding screen. previewContentLambda
 * builds a sample Education from three paragraphs and passes it to OnBoarding. It supplies empty
 * button callbacks, warnImageLambda as the image placeholder and placeholderLambda as the icon
 * loader. Because that loader draws nothing, paragraph icons render empty, while the image
 * placeholder always shows the fixed warning drawable.
 */
package app.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import taxi.tap30.R
import taxi.tap30.passenger.core.R as CoreR
import taxi.tap30.passenger.datastore.Education
import taxi.tap30.passenger.datastore.Paragraph

object OnBoardingLambdas {

    internal val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_primary),
            contentDescription = stringResource(id = R.string.navigate_back_content_description),
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * The String argument is ignored, so every call shows the same warning drawable at 300dp width
     * with no content description.
     */
    internal val warnImageLambda: @Composable (String) -> Unit = {

        Image(
            painter = painterResource(id = CoreR.drawable.ic_warn),
            contentDescription = null,
            modifier = Modifier.width(300.dp)

        )
    }

    /**
     * Ignores both arguments and emits no UI, so no image is requested while previewing.
     */
    internal val placeholderLambda: @Composable (String, String?) -> Unit = { _,_ ->

    }

    /**
     * Declared as a ColumnScope extension, so it can only be invoked inside a Column-like
     * container. Each Paragraph here is built from a text and an image URL. The Education gets an
     * image URL, a two-line title split by a newline, and the paragraph list.
     */
    internal val previewContentLambda: @Composable ColumnScope.() -> Unit = {

        val paragraphs = listOf(
            Paragraph(
                "به محض فعال‌سازی، ۴۰۰٬۰۰۰ تومان اعتبار بگیرید",
                "https://picsum.photos/200/300/?blur=2"
            ),
            Paragraph(
                "هزینه‌ی سفرها را در پایان هر ماه تسویه کنید",
                "https://picsum.photos/200/300/?blur=2"
            ),
            Paragraph(
                "با خوش‌حسابی اعتبار شما در ماه‌های بعدی افزایش خواهد یافت",
                "https://picsum.photos/200/300/?blur=2"
            )
        )

        val education = Education(
            "https://picsum.photos/200/300/?blur=2",
            "پرداخت اعتباری سفرینو \nامروز سفر برو، آخر ماه پرداخت کن!",
            paragraphs
        )

        OnBoarding(
            modifier = Modifier,
            education = education,
            primaryButtonText = "بعدا پرداخت کن",
            secondaryButtonText = "بعدا فعال میکنم",
            showSecondaryButton = true,
            onBackPressed = {},
            onActivatePressed = {},

            onSecondaryPressed = {},

            imagePlaceHolder = warnImageLambda,

            iconLoader = placeholderLambda
        )
    }

}
