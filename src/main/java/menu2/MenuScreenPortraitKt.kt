/*
 * Lays out the portrait menu as a single column: top bar, a 24 dp gap, menu items, then version
 * and user id info. Each click callback goes straight to the child that shows its control.
 */
package menu2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MenuScreenPortrait(
    versionName: String,
    userId: String,
    isLoggedIn: Boolean,
    userName: String?,
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onSettingClicked: () -> Unit,
    onAboutUsClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
    onFavoriteClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onQuestionnaireClicked: () -> Unit,
    onUserIdClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top bar and items both have weight 1, so they split the height left after the spacer and
        // the unweighted bottom info; an 800 dp column with 56 dp of info gives each (800 − 24 −
        // 56) / 2 = 360 dp.
        MenuTopBarContent(
            modifier = Modifier.weight(1f),
            onBackClicked = onBackClicked
        )
        Spacer(Modifier.height(24.dp))
        // Contact support shows only when logged in; a null userName is passed on as it is.
        MenuItemsContent(
            modifier = Modifier.weight(1f),
            showContactSupport = isLoggedIn,
            reportIssuesLabel = userName,
            onSettingClicked = onSettingClicked,
            onAboutUsClicked = onAboutUsClicked,
            onContactSupportClicked = onContactSupportClicked,
            onQuestionnaireClicked = onQuestionnaireClicked,
            onFavoriteClicked = onFavoriteClicked,
            onPrivacyPolicyClicked = onPrivacyPolicyClicked
        )
        // App version and user id shown at the bottom
        MenuScreenAppInfoBottomContent(
            versionName = versionName,
            userId = userId,
            onUserIdClicked = onUserIdClicked
        )
    }
}
