/*
 * Builds the header row for the Peyk info screen: a role-dependent title on the left and a dismiss
 * button pushed to the right edge. Header lays out the row and calls getInfo, which turns the
 * ConnectionRole into a localized string.
 */
package app.peykinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.role.ConnectionRole
import app.ui.theme.h1Bold
import taxi.tap30.passenger.feature.favorite.R

@Composable
fun Header(role: ConnectionRole, onDismiss: () -> Unit) {
    // The row spans the full width and paints the theme background, so it covers whatever sits
    // behind it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background)
            .verticalScroll(state = rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = getInfo(role), style = MaterialTheme.typography.h1Bold)
        // A weighted spacer takes all leftover width, which keeps the title at the start and the
        // button at the trailing edge.
        Spacer(modifier = Modifier.weight(weight = 1f))
        // A tap forwards to the caller's onDismiss with no arguments.
        IconButton(onClick = { onDismiss() }, content = loading_shimmer.lambda1)
    }
}

@Composable
fun getInfo(role: ConnectionRole): String {
    // Only ConnectionRole.Sender selects sender_info; every other role falls through to
    // receiver_info.
    val label = if (role == ConnectionRole.Sender) R.string.sender_info else R.string.receiver_info
    val string = stringResource(id = label)
    return string

}
