/*
 * Shows a dialog built from string resources: a centred handle image, a title, three bulleted
 * description lines and an accept button. SurpriseElementMoreInfoDialog stacks these in a
 * full-width column and calls NotDiscountedDescription once for each description resource. That
 * helper draws a small coloured circle as a bullet beside the text. The navigation controller is
 * read from LocalNavigation during composition and is used only by the button's click handler.
 */
package ridepreview.incentive

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.LocalNavigation
import app.ui.theme.cardBody
import app.ui.theme.onBackgroundSecondary
import app.ui.theme.buttonText as primaryButton
import app.ui.theme.textInputPlaceholder
import app.compose.component.Circle
import app.compose.component.PrimaryButton
import app.designsystem.extension.touchable
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
internal fun SurpriseElementMoreInfoDialog() {
    // This is read here, in composable scope, because the onClick lambda is not composable and
    // cannot read a composition local itself.
    val navigationController = LocalNavigation.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .touchable { }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Alignment.CenterHorizontally overrides the column's Start alignment for this child only,
        // so the handle is centred while all the text stays start-aligned.
        Image(
            painter = painterResource(id = R.drawable.ic_handle_bottom_sheet),
            contentDescription = stringResource(id = R.string.surprise_element_not_discounted_title),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = stringResource(id = R.string.surprise_element_not_discounted_title),
            style = MaterialTheme.typography.cardBody
        )
        Spacer(modifier = Modifier.size(16.dp))
        NotDiscountedDescription(stringRes = R.string.surprise_element_not_discounted_description1)
        Spacer(modifier = Modifier.size(12.dp))
        NotDiscountedDescription(stringRes = R.string.surprise_element_not_discounted_description2)
        Spacer(modifier = Modifier.size(12.dp))
        NotDiscountedDescription(stringRes = R.string.surprise_element_not_discounted_description3)
        Spacer(modifier = Modifier.size(16.dp))
        // The vertical padding is applied before fillMaxWidth and adds 16dp above and below the
        // button. With the 16dp spacer before it, this leaves 32dp between the last description
        // and the button. A click pops one entry off the navigation back stack.
        PrimaryButton(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            onClick = { navigationController.popBackStack() }
        ) {
            Text(
                text = stringResource(id = R.string.accept_action),
                style = MaterialTheme.typography.primaryButton,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Resolves stringRes with stringResource, so it must be a valid string resource id. The caller's
 * modifier is applied before fillMaxWidth.
 */
@Composable
fun NotDiscountedDescription(
    stringRes: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 10dp top padding plus the 6dp size place the bullet between 10dp and 16dp below the
        // top of the row.
        Circle(
            modifier = Modifier
                .padding(top = 10.dp)
                .size(6.dp)
                .align(Alignment.Top),
            color = MaterialTheme.colors.onBackgroundSecondary
        )
        Spacer(modifier = Modifier.size(6.dp))
        // CenterVertically centres the text against the row's height, which is the tallest child.
        // It only moves the text when the bullet's 16dp is taller than the text.
        Text(
            text = stringResource(id = stringRes),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.textInputPlaceholder
        )
    }
}
