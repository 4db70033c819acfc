/*
 * Renders one address as a full-width row inside 16dp horizontal padding: a 24dp icon, a 4dp gap,
 * the address text and a trailing 12dp gap. The icon's accessibility description is resolved from
 * the string resource passed in, so callers pass resource IDs rather than ready strings.
 */
package ridepreview.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun Address(
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int,
    address: String
) {
    Row(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painterResource(iconRes),
            contentDescription = stringResource(contentDescriptionRes),
            modifier = Modifier.size(24.dp)
        )
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.size(4.dp))
        // The weight gives the text all the width left after the icon and both spacers. A long
        // address is therefore cut to one line with an ellipsis instead of pushing the trailing
        // gap out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = address,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.size(12.dp))
    }
}
