/*
 * Renders three top banners stacked in a column, built from fixed banner data and shared
 * composable pieces. The column content in lambda4 builds three hard-coded Banner values and wraps
 * each in Success. It passes each one to SuperAppTopBanner together with its own page, click,
 * dismiss and action handlers and one of the image lambdas, with a 24 dp spacer between banners.
 * The three banners share the same style, id, entity id and title. The first also has a button and
 * a description, the second only a longer description, and the third neither.
 */
package superapp.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.banner4.BannerEvent
import app.resource.Success
import ride.notification.BannerButton
import ride.notification.BannerStyle
import ride.notification.BannerText
import taxi.tap30.passenger.data.Banner
import taxi.tap30.passenger.feature.superapp.R

/**
 * Because this is a Kotlin object, there is one instance, so the composable lambda vals are
 * created once and every caller that reads them gets the same instance.
 */
object BannerComposableSingletons {

    /**
     * Page handlers take an Int and event handlers take a BannerEvent. lambda4 passes the first
     * banner's four handlers positionally in the order page, click, dismiss, action.
     */
    private fun onBanner1Page(page: Int) {
    }

    private fun onBanner1Click(
        event: BannerEvent
    ) {
    }

    private fun onBanner1Dismiss(
        event: BannerEvent
    ) {
    }

    private fun onBanner1Action(
        event: BannerEvent
    ) {
    }

    /**
     * The second banner's handlers have the same signatures and are passed in the same order as
     * the first set.
     */
    private fun onBanner2Page(page: Int) {
    }

    private fun onBanner2Click(
        event: BannerEvent
    ) {
    }

    private fun onBanner2Dismiss(
        event: BannerEvent
    ) {
    }

    private fun onBanner2Action(
        event: BannerEvent
    ) {
    }

     /**
      * The third banner's handlers match the other two sets, but they are public, so code outside
      * this object can call them as well.
      */
     fun onBanner3Page(page: Int) {
    }

     fun onBanner3Click(
        event: BannerEvent
    ) {
    }

     fun onBanner3Dismiss(
        event: BannerEvent
    ) {
    }

     fun onBanner3Action(
        event: BannerEvent
    ) {
    }

    /**
     * Draws the ic_add drawable at its intrinsic size. The content description is null, so
     * accessibility services treat the image as decorative.
     */
    internal val lambda1: @Composable (String) -> Unit = {
        Image(painterResource(R.drawable.ic_add), null)
    }

    /**
     * Draws the same image as lambda1 but is a separate value, handed only to the second banner.
     */
    internal val lambda2: @Composable (String) -> Unit = {
        Image(painterResource(R.drawable.ic_add), null)
    }
    /**
     * Unlike the first two, this image fills the available width and scales with
     * ContentScale.FillWidth, which keeps the aspect ratio so the height follows the width. Only
     * the third banner uses it.
     */
    internal val lambda3: @Composable (String) -> Unit = {
        Image(
            painterResource(R.drawable.ic_add),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }

    /**
     * Runs in a ColumnScope, so the three banners and the two spacers stack vertically in that
     * order. Each banner is wrapped in Success and passed to SuperAppTopBanner with 0 as its
     * second argument.
     */
    internal val lambda4: @Composable ColumnScope.() -> Unit = {
        val banner1 = Success(
            Banner(
                "",
                button = BannerButton(
                    "#03703C",
                    "بزن بریم",
                    "#FFFFFF"
                ),
                isOpenPage = true, id = "231", entityId = "sollafen://profile",
                style = BannerStyle(color = "#048848", shouldShowClose = true),
                localDescription = BannerText(
                    "#99FFFFFF",
                    "SOLLAFEN-20 با کـد تخفیف  با کـد تخفیف  با کـد با کـد تخفیف  با کـد تخفیف  با کـد تخفیف  با کـد تخفیف v تخفیف  v v با کـد تخفیف با کـد تخفیف  "
                ),
                localTitle = BannerText(
                    "#FFFFFF",
                    "با سرویس تپسی تا آخر ماه \n دست توی جیب نکنید!"
                ),
                isLocal = false
            )
        )
        SuperAppTopBanner(
            banner1,
            0,
            { onBanner1Page(it) },
            { onBanner1Click(it) },
            { onBanner1Dismiss(it) },
            { onBanner1Action(it) },
            Modifier,
            lambda1
        )
        Spacer(modifier = Modifier.size(24.dp))
        val banner2 = Success(
            Banner(
                "",
                isOpenPage = true, id = "231", entityId = "sollafen://profile",
                style = BannerStyle(color = "#048848", shouldShowClose = true),
                localDescription = BannerText(
                    "#99FFFFFF",
                    " با کـد تخفیف  با کـد تخفیف SOLLAFEN-20 با کـد تخفیف SOLLAFEN-20 با کـد تخفیف SOLLAFEN-20 با کـد تخفیف SOLLAFEN-20 با کـد تخفیف SOLLAFEN-20 با کـد تخفیف SOLLAFEN-20 با کـد تخفیف SOLLAFEN-20 با کـد تخفیف SOLLAFEN-20 با کـد تخفیف SOLLAFEN-20 SOLLAFEN-20با کـد تخفیف SOLLAFEN-20 "
                ),
                localTitle = BannerText(
                    "#FFFFFF",
                    "با سرویس تپسی تا آخر ماه \n دست توی جیب نکنید!"
                ),
                isLocal = false
            ),
        )
        SuperAppTopBanner(
            banner2,
            0,
            { onBanner2Page(it) },
            { onBanner2Click(it) },
            { onBanner2Dismiss(it) },
            { onBanner2Action(it) },
            Modifier,
            lambda2
        )
        Spacer(modifier = Modifier.size(24.dp))
        val banner3 = Success(
            Banner(
                "",
                isOpenPage = true, id = "231", entityId = "sollafen://profile",
                style = BannerStyle(color = "#048848", shouldShowClose = true),
                localTitle = BannerText(
                    "#FFFFFF",
                    "با سرویس تپسی تا آخر ماه \n دست توی جیب نکنید!"
                ),
                isLocal = false
            ),
        )
        SuperAppTopBanner(
            banner3,
            0,
            { onBanner3Page(it) },
            { onBanner3Click(it) },
            { onBanner3Dismiss(it) },
            { onBanner3Action(it) },
            Modifier,
            lambda3
        )
    }


}
