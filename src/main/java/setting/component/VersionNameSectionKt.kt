/*
 * Compose settings row showing a version label on the left and the installed app's version name on
 * the right. The version name is read from the package manager for the app's own package. The
 * whole row is skipped when that lookup fails.
 */
package setting.component

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme2.GalrotixTheme

@Composable
fun VersionNameSection(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Nothing is shown when the package info or its version name is unavailable
    val versionName = findPackageInfo(context)?.versionName ?: return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = GalrotixTheme.colors.surface.tertiary)
            .padding(horizontal = GalrotixTheme.paddings.padding16, vertical = GalrotixTheme.paddings.padding8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the label take all leftover width, which pushes the version name to the
        // row's end.
        Text(
            text = stringResource(R.string.setting_feedback_version),
            modifier = Modifier.weight(weight = 1f),
            color = GalrotixTheme.colors.content.primary,
            textAlign = TextAlign.Start,
            style = GalrotixTheme.typography.body.small
        )
        Text(
            text = versionName,
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.body.small
        )
    }
}

private fun findPackageInfo(context: Context) = try {
    // Flags 0 requests only the basic package info. NameNotFoundException is turned into null,
    // which the caller treats as nothing to show.
    context.packageManager.getPackageInfo(context.packageName, 0)
} catch (ignore: PackageManager.NameNotFoundException) {
    null
}
