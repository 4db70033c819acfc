/*
 * Draws a 72dp square credit image from two stacked layers. A local drawable background fills the
 * box first, then either a remote image or a bundled card overlay is drawn over it. Later Box
 * children draw above earlier ones, so the background always sits underneath.
 */
package wallet.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.UrlImageIcon
import taxi.tap30.wallet.R

@Composable
internal fun CreditImage(
    imageUrl: String?,
    @DrawableRes background: Int,
    modifier: Modifier = Modifier
) {
    // The 72dp size is chained after the caller's modifier rather than replacing it.
    Box(
        modifier = modifier.size(72.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // This layer is decorative: its null contentDescription keeps it out of accessibility
        // descriptions.
        Image(
            painter = painterResource(id = background),
            modifier = Modifier.fillMaxSize(),
            contentDescription = null
        )
        // Only a null imageUrl selects the bundled overlay. Any non-null string is passed to
        // UrlImageIcon.
        when {
            imageUrl != null -> {
                UrlImageIcon(
                    imageUrl,
                    modifier = Modifier.fillMaxSize()
                )
            }

            else -> {
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(id = R.drawable.ic_credit_card_overlay),
                    contentDescription = null
                )
            }
        }
    }
}
