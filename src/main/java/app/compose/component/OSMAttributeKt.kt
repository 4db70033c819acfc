/*
 * Shows the OpenStreetMap attribution string from resources as small, disabled-color text pinned
 * to the top-start corner of a full-width box.
 */
package app.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import app.theme2.GalrotixTheme
import app.theme2.fontFamily
import taxi.tap30.passenger.core.compose.R

@Composable
fun OSMAttribute(modifier: Modifier) {
    // Forcing left-to-right layout makes TopStart mean the left edge even under a right-to-left
    // locale, so the attribution text keeps its alignment in every language.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(
            modifier = modifier
                .fillMaxWidth(),
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.TopStart),
                text = stringResource(R.string.mapbox_attribution_osm),
                color = GalrotixTheme.colors.content.disable,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                lineHeight = 20.sp
            )
        }
    }
}
