/*
 * Shows one onboarding page from a WalkingOnboardingUiModel: its image on a grey band at the top,
 * then its title and description as centred text below. The function keeps no state and reads only
 * the model's image resource, title and description.
 */
package walking.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * The caller's modifier is applied only to the outer Surface; every inner element starts from a
 * fresh Modifier.
 */
@Composable
fun WalkingOnboardingPageContent(
    walkingOnboardingUiModel: WalkingOnboardingUiModel,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This inner column holds only the image, so the grey background covers the image and
            // the strip left by its top padding.
            Column(
                modifier = Modifier.background(Color(android.graphics.Color.parseColor("#EAECEC"))),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding comes before aspectRatio, so the 0.9 ratio sizes the area below the
                // padding: a 360dp-wide image is 400dp tall, plus the top padding.
                Image(
                    painter = painterResource(walkingOnboardingUiModel.imageResource),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(onClick = { })
                        .fillMaxWidth()
                        .padding(top = GalrotixTheme.paddings.padding12)
                        .aspectRatio(0.9f)
                )
            }
            // The title adds its own 16dp top padding, so the grey band and the title are 48dp
            // apart.
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = walkingOnboardingUiModel.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.headline.large
            )
            // The description uses the same 16dp side and top padding as the title, which puts a
            // 16dp gap between them.
            Text(
                text = walkingOnboardingUiModel.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.body.medium
            )
        }
    }
}
