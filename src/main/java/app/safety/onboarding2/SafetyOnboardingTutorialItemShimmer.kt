package app.safety.onboarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.component.HorizontalShimmer
import app.theme2.GalrotixTheme as AppTheme2
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider

/**
 * Loading placeholder for one tutorial item: a decorative icon beside two shimmer bars and a thin
 * divider.
 */
@Composable
fun SafetyOnboardingTutorialItemShimmer(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // No content description, so accessibility services skip this decorative icon.
        Icon(
            imageVector = AppTheme2.icons.filled.shield,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = AppTheme2.paddings.padding20, vertical = AppTheme2.paddings.padding24)
                .padding(top = AppTheme2.paddings.padding2)
                .size(24.dp),
            tint = AppTheme2.colors.surface.tertiary
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Spacers of 20, 18 and 19 dp around the two 8 dp bars make the column 73 dp tall
            // before the divider.
            Spacer(Modifier.size(20.dp))
            HorizontalShimmer(
                width = 80.dp,
                height = 8.dp,
                gradientWidth = 20.dp,
                shape = AppTheme2.shapes.round4
            )
            Spacer(Modifier.size(18.dp))
            HorizontalShimmer(
                width = 160.dp,
                height = 8.dp,
                gradientWidth = 20.dp,
                shape = AppTheme2.shapes.round4
            )
            Spacer(Modifier.size(19.dp))
            GalrotixDivider(type = DividerType.Thin(false, false))
        }
    }
}
