/*
 * Shows a full-screen education screen: a back button at the top left, a scrolling column with the
 * education image, title and one hint row per paragraph, and a button area pinned to the bottom.
 * The caller supplies the composables that load the image and the paragraph icons, so this code
 * does not fetch anything itself. The content and the buttons appear only when both the education
 * and its paragraph list are non-null. Otherwise only the back button is drawn.
 */
package app.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.compose.R

import app.designsystem.extension.touchable

import app.compose.toolbar.PrimaryButton

import app.theme2.LocalNavigation

import app.ui.theme.buttonBorder
import app.ui.theme.h1Bold
import app.ui.theme.inverse
import app.ui.theme.jumboTitle
import app.ui.theme.PassengerOldPreviewTheme

import taxi.tap30.passenger.datastore.Education

@Deprecated("Please use GalrotixOnBoarding")
@Composable
fun OnBoarding(
  modifier: Modifier = Modifier,
  education: Education?,
  primaryButtonText: String?,
  secondaryButtonText: String?,
  showSecondaryButton: Boolean = false,
  onBackPressed: () -> Unit,
  onActivatePressed: () -> Unit,
  onSecondaryPressed: () -> Unit = {},
  imagePlaceHolder: @Composable (url: String) -> Unit,
  iconLoader: @Composable (iconName: String, contentDescription: String?) -> Unit,
) {
  // The scroll state is remembered, so the scroll position survives recomposition while the screen
  // stays in composition.
  val scroller = rememberScrollState()

  Box(
    modifier =
      modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.background)
        .touchable(onClick = {}),
    contentAlignment = Alignment.TopStart,
  ) {
    // BACK BTN
    IconButton(onClick = onBackPressed) {
      Icon(
        painter = painterResource(R.drawable.it80_arrow_back_new),
        contentDescription = stringResource(R.string.content_desc_icon),
      )
    }

    // EDUCATION CONTENT
    val paragraphs = education?.paragraphs
    // Paragraphs are read into a local so the null check allows a smart cast. If either value is
    // null, the action buttons are skipped as well, and the user can only go back.
    if (education != null && paragraphs != null) {
      // The 48dp top padding keeps the content below the back button. The buttons share this Box
      // and overlap the bottom of the column, so the 84dp bottom padding and the trailing 150dp
      // spacer let the last paragraph scroll clear of them.
      Column(
        modifier =
          Modifier
            .align(Alignment.TopCenter)
            .padding(top = 48.dp, bottom = 84.dp)
            .verticalScroll(scroller),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // The caller decides how imageUrl is turned into an image, including what is shown while
        // it loads.
        imagePlaceHolder(education.imageUrl)
        Spacer(modifier = Modifier.size(32.dp))
        Text(
          text = education.title,
          modifier =
            Modifier
              .padding(start = 24.dp)
              .fillMaxWidth(),
          style =
            MaterialTheme.typography.jumboTitle.copy(
              color = MaterialTheme.colors.buttonBorder,
            ),
        )

        Spacer(modifier = Modifier.size(32.dp))
        // Each paragraph is followed by a 22dp gap, the last one included. For example, three
        // paragraphs add 66dp of gaps before the final spacer.
        paragraphs.forEach {
          HintParagraphItem(
            iconLoader = iconLoader,
            iconUrl = it.iconUrl,
            text = it.text,
          )
          Spacer(modifier = Modifier.size(22.dp))
        }

        Spacer(modifier = Modifier.size(150.dp))
      }

      // ACTION BUTTONS
      Column(
        modifier = Modifier.align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // When shown, the outlined secondary button sits above the primary one. A null label is
        // rendered as empty text.
        if (showSecondaryButton) {
          OutlinedPrimaryButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = onSecondaryPressed,
          ) {
            Text(
              text = secondaryButtonText ?: "",
              modifier = Modifier.fillMaxWidth(),
              textAlign = TextAlign.Center,
              style = MaterialTheme.typography.h1Bold.copy(color = MaterialTheme.colors.primary),
            )
          }
        }
        // The primary button is always shown whenever content is shown. Its label falls back to
        // empty text when primaryButtonText is null.
        PrimaryButton(
          modifier =
            Modifier
              .padding(16.dp),
          onClick = onActivatePressed,
        ) {
          Text(
            text = primaryButtonText ?: "",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1Bold.copy(color = MaterialTheme.colors.inverse),
          )
        }
      }
    }
  }
}

/**
 * Passes LocalNavigation to the preview theme.
 */
@Composable
fun OnBoardingPreview() {
  PassengerOldPreviewTheme(LocalNavigation) {
  }
}
