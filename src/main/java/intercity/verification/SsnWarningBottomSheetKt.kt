/*
 * Draws a centered warning sheet with an icon, a title, a body text and a full-width confirmation
 * button, stacked top to bottom with fixed spacing between them. The caller supplies both texts,
 * the icon painter and the click handler. The button label comes from a string resource, so the
 * composable keeps no state of its own.
 */
package intercity.verification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.component.PrimaryButton
import app.ui.theme.fontFamily
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.boldTitle
import ridepreview.incentive2.getButtonText
import app.ui.theme.h3TextStyle

import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun SsnWarningBottomSheet(
	onButtonClick: () -> Unit,
	titleText: String,
	bodyText: String,
	iconResource: Painter,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier.fillMaxWidth(),
		horizontalAlignment = Alignment.CenterHorizontally,
		verticalArrangement = Arrangement.Top
	) {
		Spacer(modifier = Modifier.height(24.dp))
		// The title doubles as the icon's content description, so screen readers announce the
		// title for the image.
		Image(
			painter = iconResource,
			contentDescription = titleText
		)
		Spacer(modifier = Modifier.height(24.dp))
		// The title has 48dp side padding and the body has 32dp, so the title wraps in a narrower
		// column than the body text.
		Text(
			text = titleText,
			modifier = Modifier.padding(horizontal = 48.dp),
			color = MaterialTheme.colors.boldTitle,
			fontFamily = fontFamily,
			textAlign = TextAlign.Center,
			lineHeight = 32.sp,
			style = MaterialTheme.typography.boldBottomSheetTitle
		)
		Spacer(modifier = Modifier.height(16.dp))
		Text(
			text = bodyText,
			modifier = Modifier.padding(horizontal = 32.dp),
			color = colorResource(R.color.subTitle),
			fontFamily = fontFamily,
			textAlign = TextAlign.Center,
			lineHeight = 24.sp,
			style = h3TextStyle
		)
		Spacer(modifier = Modifier.height(8.dp))
		// Padding is applied before shadow, so the button is inset 16dp from the sheet edges on
		// every side.
		PrimaryButton(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 16.dp, vertical = 16.dp)
				.shadow(0.dp),
			onClick = onButtonClick
		) {
			// The label is fixed at 24dp height with white text, whatever the caller passes in.
			Text(
				text = stringResource(R.string.i_got_it),
				modifier = Modifier
					.fillMaxWidth()
					.height(24.dp),
				color = Color.White,
				fontFamily = fontFamily,
				textAlign = TextAlign.Center,
				style = MaterialTheme.typography.button
			)
		}
	}
}
