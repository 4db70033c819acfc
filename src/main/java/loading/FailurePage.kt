/*
 * Shows a full-screen failure state: an illustration, a title, an explanatory message and a retry
 * button, stacked and centered in one column. The caller supplies the retry action as
 * onRetryButtonClicked, which the button calls directly, and no state is kept here. The optional
 * modifier is applied before fillMaxSize, so callers can add padding or a background while the
 * column still takes all available space.
 */
package loading

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.GalrotixTheme
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.boldTitle
import app.ui.theme.bottomSheetTitle
import app.ui.theme.sollafenShapes

@Composable
fun FailurePage(
    onRetryButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Center arrangement plus horizontal centering keeps the whole group in the middle of the
    // screen whatever its total height; the children have no weights, so each takes only its
    // natural size.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The illustration reuses the title string as its content description, so accessibility
        // services read the same words as the title below it.
        Image(
            painter = painterResource(id = app.R.drawable.ic_galrotix_failed_page),
            contentDescription = stringResource(hr.atomicaddon.haminclient.R.string.failed_page_title),
            modifier = Modifier.padding(16.dp)
        )

        // The bold style is copied with only its color replaced by the theme's boldTitle color, so
        // size and weight come from the style itself.
        Text(
            text = stringResource(
                id = hr.atomicaddon.haminclient.R.string.failed_page_title
            ),
            modifier = Modifier.padding(horizontal = 48.dp, vertical = 8.dp),
            lineHeight = 32.sp,
            style = MaterialTheme.typography.boldBottomSheetTitle.copy(
                color = MaterialTheme.colors.boldTitle,
            )
        )

        // The message keeps the bottomSheetTitle style but forces normal weight, centers wrapped
        // lines, and uses 32dp side padding against the title's 48dp, so it can run wider than the
        // title.
        Text(
            text = stringResource(
                id = app.R.string.galrotix_failed_dialog_message
            ),
            modifier = Modifier.padding(horizontal = 32.dp),
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = MaterialTheme.typography.bottomSheetTitle.copy(
                fontWeight = FontWeight.Normal
            ),
        )

        // Border and background share the tertiary surface color, so the outline blends into the
        // fill; the 44dp by 14dp content padding sets the button's size around its label.
        OutlinedButton(
            onClick = onRetryButtonClicked,
            modifier = Modifier.padding(vertical = 16.dp),
            shape = sollafenShapes.medium,
            border = BorderStroke(
                width = ButtonDefaults.OutlinedBorderSize,
                color = GalrotixTheme.colors.surface.tertiary,
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = GalrotixTheme.colors.surface.tertiary,
            ),
            contentPadding = PaddingValues(
                horizontal = 44.dp,
                vertical = 14.dp
            ),
        ){

            // This label is a literal, not loaded through stringResource like the other texts on
            // this page.
            Text(text = "تلاش مجدد")
        }

    }
}
