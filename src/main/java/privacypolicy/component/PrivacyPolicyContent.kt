/*
 * Renders the privacy policy screen as one lazy column built from two optional models.
 * PrivacyPolicyContent sets up the full-size column and passes its scope to populateLazyColumn,
 * which adds one row per policy section, then one support row, then the closing thank-you text.
 * Email and phone callbacks go straight through to the support row.
 */
package privacypolicy.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bellaza.menu.ui.model.PrivacyPolicyUiModel
import app.bellaza.menu.ui.model.SupportInfoUiModel

@Composable
fun PrivacyPolicyContent(
  privacyPolicyUiModel: PrivacyPolicyUiModel?,
  supportInfoUiModel: SupportInfoUiModel?,
  isCalbevan: Boolean,
  modifier: Modifier = Modifier,
  onEmailClicked: (String) -> Unit,
  onPhoneClicked: (String) -> Unit,
) {
  // Navigation-bar inset padding keeps the last rows from sitting under the system bar.
  LazyColumn(
    modifier = modifier
      .fillMaxSize()
      .windowInsetsPadding(WindowInsets.navigationBars),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    populateLazyColumn(
      privacyPolicyUiModel,
      supportInfoUiModel,
      onEmailClicked,
      onPhoneClicked,
      isCalbevan,
      this
    )
  }
}

/**
 * Rows appear in call order, and a null model or null sections list just skips its rows; the
 * closing text is always added, so with both models null the list still holds one row.
 */
fun populateLazyColumn(
  privacyPolicyUiModel: PrivacyPolicyUiModel?,
  supportInfoUiModel: SupportInfoUiModel?,
  onEmailClicked: (String) -> Unit,
  onPhoneClicked: (String) -> Unit,
  isCalbevan: Boolean,
  lazyColumn: LazyListScope
) {
  /**
   * Section of the privacy policy
   */
  privacyPolicyUiModel?.sections?.let { sections ->
    lazyColumn.items(sections) { section ->
      PrivacyPolicySection(section = section)
    }
  }

  /**
   * Support Info Section
   */
  supportInfoUiModel?.run {
    lazyColumn.item {
      SupportInfoContent(
        supportInfoUiModel,
        onEmailClicked = onEmailClicked,
        onPhoneClicked = onPhoneClicked
      )
    }
  }

  /**
   * BOTTOM TEXT
   */
  lazyColumn.item {
    PrivacyPolicyBottomContent(isCalbevan = isCalbevan)
  }
}
