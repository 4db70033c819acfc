/*
 * Lays out a short informational message beside an info icon in a single row, with both vertically
 * centred. The caller must always supply a modifier, because it has no default value.
 */
package ride.ui.stickers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.inputBody
import app.ui.theme.title2
import taxi.tap30.passenger.feature.ride.R

/**
 * Display [noticeText] with leading InfoCircle icon.
 *
 * The design:
 * [🛈] [Text]
 *
 * @param noticeText message to display
 * @param modifier modifier for this component
 */
@Composable
fun NoticeBox(
    noticeText: String,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's content description reuses noticeText, so accessibility services announce the
        // message for the icon as well as for the text.
        Icon(
            painter = painterResource(R.drawable.ic_info_circle_new),
            contentDescription = noticeText,
            modifier = Modifier.size(24.dp)
        )
        // This fixed 8 dp gap keeps the text from touching the 24 dp icon.
        Spacer(modifier = Modifier.size(8.dp))
        // Only the colour of the inputBody style is replaced, with the theme's title2 colour; its
        // other style settings are kept.
        Text(
            text = noticeText,
            style = MaterialTheme.typography.inputBody.copy(color = MaterialTheme.colors.title2)
        )
    }
}
