/*
 * Adapts SsnAuthorizationViewModel to the AuthorizationScreen contract: AuthorizeUser reads the
 * view model's current state and passes it to the supplied content composable, together with an
 * actions object that forwards each user event to the view model or to the caller's back callback.
 */
package profile.ssn

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ssn.state.AuthorizationScreen
import app.ssn.state.SsnState
import app.ssn.state.SsnVerificationActions
import app.view.util.openUrl
import compose.extension.state

class ComposeSsnAuthorization(
  val viewModel: SsnAuthorizationViewModel
) : AuthorizationScreen {

  @Composable
  override fun AuthorizeUser(
    onBackPressed: () -> Unit,
    content: @Composable (SsnState, SsnVerificationActions) -> Unit
  ) {
    // Read here because the action methods are plain functions called outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    content(
      viewModel.state().value,
      object : SsnVerificationActions {
        override fun onSsnChanged(it: String) {
          viewModel.updateSsn(it)
        }

        override fun onTACClicked() {
          openUrl(context, viewModel.getTACLink())
        }

        override fun onBackPressed() {
          onBackPressed()
        }

        override fun resetVerificationResult() {
          viewModel.resetVerificationResult()
        }

        override fun verifySsn() {
          viewModel.verifySsn()
        }
      }
    )
  }
}
