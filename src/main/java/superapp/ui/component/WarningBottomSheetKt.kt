/*
 * Draws the content of a warning bottom sheet as one column: an icon, a centred title, a body
 * message and one full-width action button. The caller supplies all text and the icon, and the
 * only interaction is the button click passed back through onButtonClick.
 */
package superapp.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.component.PrimaryButton
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.superapp.R
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.boldTitle
import app.ui.theme.buttonText
import app.ui.theme.fontFamily
import app.ui.theme.h3TextStyle

/**
 * Holds no state and does not dismiss itself, so the caller must close or replace the sheet from
 * onButtonClick. The caller's modifier comes first in the chain, so its size or offset settings
 * apply before the inset padding, clip and background added here.
 */
@Composable
@Suppress("LongMethod")
fun WarningBottomSheet(
    onButtonClick: () -> Unit,
    titleText: String,
    bodyText: String,
    buttonTitle: String,
    iconResource: Painter,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. Status-bar padding comes first, so the clipped shape starts
    // below the status bar. Clip comes before background, so the surface colour fills only the
    // bottom-sheet shape and its corners stay transparent.
    Column(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.bottomSheet)
            .background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The title doubles as the icon's accessibility description, so screen readers announce
        // the warning title for the image.
        Image(
            painter = iconResource,
            contentDescription = titleText
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Explicit colour, font family and line height override the same fields in the typography
        // style.
        Text(
            text = titleText,
            style = MaterialTheme.typography.boldBottomSheetTitle,
            color = MaterialTheme.colors.boldTitle,
            modifier = Modifier.padding(horizontal = 48.dp, vertical = 0.dp),
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = bodyText,
            style = h3TextStyle,
            color = colorResource(R.color.subTitle),
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 0.dp),
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        // Adds to the button's 16.dp top padding, so the gap above the button is 24.dp, matching
        // the spacing above the title.
        Spacer(modifier = Modifier.height(8.dp))
        // Padding comes after fillMaxWidth, so the button spans the width less 16.dp on each side.
        PrimaryButton(
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .shadow(0.dp)
        ) {
            // The fixed 24.dp height fits one line at this style. The label is always white,
            // whatever the theme.
            Text(
                text = buttonTitle,
                style = MaterialTheme.typography.buttonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp),
                color = Color.White,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}
