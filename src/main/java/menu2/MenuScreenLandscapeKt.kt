/*
 * Lays out the menu in landscape as two equal-width halves side by side. The left half shows the
 * accent-coloured top bar with the back action, and the right half stacks the menu items above the
 * app info. Every flag and callback passes straight through to the child composables, so this
 * function holds no state of its own.
 */
package menu2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.shapes.CalbevanTheme

@Composable
fun MenuScreenLandscape(
    versionName: String,
    userId: String,
    enabled: Boolean,
    userType: String?,
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onSettingClicked: () -> Unit,
    onAboutUsClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
    onFavoriteClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onQuestionnaireClicked: () -> Unit,
    onUserIdClicked: () -> Unit,
) {
  Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
  ) {
    // This half and the right one both use weight 1f, so they split the row width evenly, and the
    // accent background covers only this half.
    Box(
        modifier =
            Modifier.weight(weight = 1f)
                .background(color = CalbevanTheme.colors.surface.accent),
        contentAlignment = Alignment.TopStart,
    ) {
      Row(
          modifier = Modifier,
      ) {
        // This box has no content, so its size is just its navigation-bar inset padding, and it
        // works as a spacer that keeps the top bar clear of that inset.
        Box(Modifier.windowInsetsPadding(WindowInsets.navigationBars))
        MenuTopBarContent(modifier = Modifier.fillMaxSize(), onBackClicked = onBackClicked)
      }
    }
    // System bars include the status bars, and windowInsetsPadding consumes the insets it applies,
    // so the status-bar part is not padded twice.
    Box(
        modifier =
            Modifier.weight(weight = 1f)
                .windowInsetsPadding(WindowInsets.statusBars)
                .windowInsetsPadding(WindowInsets.systemBars),
        contentAlignment = Alignment.TopStart,
    ) {
      Column(
          modifier = Modifier,
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
      ) {
        // Weight 1f gives the items all the column height left after the app info below is
        // measured, which keeps the info pinned at the bottom. Contact support shows only when
        // enabled is true, and a null userType passes through as the label unchanged.
        MenuItemsContent(
            modifier = Modifier.weight(weight = 1f),
            showContactSupport = enabled,
            reportIssuesLabel = userType,
            onSettingClicked = onSettingClicked,
            onAboutUsClicked = onAboutUsClicked,
            onContactSupportClicked = onContactSupportClicked,
            onQuestionnaireClicked = onQuestionnaireClicked,
            onFavoriteClicked = onFavoriteClicked,
            onPrivacyPolicyClicked = onPrivacyPolicyClicked,
        )
        // This is placed last in the column, so it renders below the weighted menu items.
        MenuScreenAppInfoBottomContent(
            versionName = versionName,
            userId = userId,
            onUserIdClicked = onUserIdClicked,
        )
      }
    }
  }
}
