/*
 * Passes the pop-back callback into ProfileDetailNavGraphComposable, so the host class needs only
 * to call this object's invoke.
 */
package superapp.navigation

import androidx.compose.runtime.Composable

internal class ProfileDetailsContent(
    private val onPopBackstack: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        ProfileDetailNavGraphComposable(onPopBackstack = onPopBackstack)
    }
}
