/*
 * Holds BoxScope content lambdas for banner artwork, plus a ColumnScope preview that builds three
 * sample Banner models and renders each through GeneralAppContentBanner, with 24 dp spacers
 * between them. Every content lambda takes a String and runs with a BoxScope receiver, so it can
 * fill the slot of the banner it is handed to. The samples differ in title length, closability,
 * presence of an action button, gradient and artwork, so one banner composable can be seen in
 * several configurations at once.
 */
package superapp.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import ride.notification.BannerButton
import ride.notification.BannerStyle
import ride.notification.BannerText
import taxi.tap30.passenger.data.Banner
import taxi.tap30.passenger.feature.superapp.R

/**
 * Lambdas are stored as properties, so each call site passes the same instance rather than
 * creating a new lambda.
 */
object SuperAppBannerComposables {

    /**
     * Draws the add drawable with a null content description, so accessibility services treat it
     * as decorative; the string argument is not read.
     */
    private val addIconLambda: @Composable BoxScope.(String) -> Unit = { key: String ->
        Image(
            painterResource(R.drawable.ic_add),
            null
        )
    }

    /**
     * Renders exactly like addIconLambda but is a separate instance, used only by the second
     * sample.
     */
    private val addIconAltLambda: @Composable BoxScope.(String) -> Unit = { key: String ->
        Image(
            painterResource(R.drawable.ic_add),
            null
        )
    }

    /**
     * Fills the parent Box with a network image scaled to fill its width, and supplies the add
     * drawable as the placeholder resource.
     */
    val networkImageLambda: @Composable BoxScope.(String) -> Unit = { key: String ->
        val placeholder = R.drawable.ic_add
        val options = remember {
            // remember keeps one ImageOptions instance across recompositions of this slot instead
            // of allocating a new one each time.
            ImageOptions(
                contentScale = ContentScale2.FillWidth
            )
        }

        NetworkImage(
            imageUrl = "",
            modifier = Modifier.matchParentSize(),
            imageOptions = options,
            placeholder = placeholder
        )
    }

    /**
     * Three stacked samples: b1 is closable with a long title and an action button, b2 has an even
     * longer title, no button and no close control, and b3 uses a gradient background, no title
     * and the network image slot.
     */
    private val previewLambda: @Composable ColumnScope.() -> Unit = {


        val b1 = Banner(
            id = "",
            isEnabled = true,
            code = "231",
            deeplink = "exampleapp://profile",
            style = BannerStyle(
                backgroundColor = "#048848",
                gradient = false
            ),
            title = BannerText(
                "#99FFFFFF",
                "PROMO-20 با کـد تخفیف  با کـد تخفیف  با کـد با کـد تخفیف  با کـد تخفیف  با کـد تخفیف  با کـد تخفیف v تخفیف  v v با کـد تخفیف با کـد تخفیف  "
            ),
            description = BannerText("#FFFFFF", "با سرویس نمونه تا آخر ماه \n دست توی جیب نکنید!"),
            isClosable = true,
            buttonText = BannerButton("#03703C", "بزن بریم", "#FFFFFF"),
        )

        GeneralAppContentBanner(
            banner = b1,
            content = addIconLambda,
            onBannerClick = {},
            onCloseClick = {},
            onActionClick = {}, modifier = Modifier
        )


        Spacer(modifier = Modifier.size(24.dp))

        val b2 = Banner(
            id = "",
            isEnabled = true,
            code = "231",
            deeplink = "exampleapp://profile",
            style = BannerStyle(
                backgroundColor = "#048848",
                gradient = false
            ),
            title = BannerText(
                "#99FFFFFF",
                " با کـد تخفیف  با کـد تخفیف PROMO-20 با کـد تخفیف PROMO-20 با کـد تخفیف PROMO-20 با کـد تخفیف PROMO-20 با کـد تخفیف PROMO-20 با کـد تخفیف PROMO-20 با کـد تخفیف PROMO-20 با کـد تخفیف PROMO-20 با کـد تخفیف PROMO-20 PROMO-20با کـد تخفیف PROMO-20 "
            ),
            description = BannerText("#FFFFFF", "با سرویس نمونه تا آخر ماه \n دست توی جیب نکنید!"),
            isClosable = false,
        )

        GeneralAppContentBanner(
            banner = b2,
            content = addIconAltLambda,
            onBannerClick = {},
            onCloseClick = {},
            onActionClick = {}, modifier = Modifier
        )


        Spacer(modifier = Modifier.size(24.dp))

        val b3 = Banner(
            id = "",
            isEnabled = true,
            code = "231",
            deeplink = "exampleapp://profile",
            style = BannerStyle(
                backgroundColor = "#048848",
                gradient = true
            ),
            description = BannerText("#FFFFFF", "سرویس نمونه "),
            isClosable = true,
        )

        GeneralAppContentBanner(
            banner = b3,
            content = networkImageLambda,
            onBannerClick = {},
            onCloseClick = {},
            onActionClick = {}, modifier = Modifier
        )
    }

}
