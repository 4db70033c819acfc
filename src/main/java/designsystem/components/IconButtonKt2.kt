/*
 * Draws a 24dp icon centred in a 40dp circular target, in two overloads. One takes an AppIcon
 * carrying its own optional tint. The other takes an ImageVector with an optional colour and
 * content description. Each becomes clickable only when a callback is passed.
 */
package designsystem.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.designsystem.extension.mergeSemantics
import designsystem.icons.AppIcon

@Composable
fun GalrotixIconButton(icon: AppIcon, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    // Clipping to CircleShape before clickable keeps the press indication inside the circle; with
    // a null onClick a plain Modifier is appended, so the box takes no clicks.
    Box(modifier = modifier.size(40.dp).clip(CircleShape).then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier), contentAlignment = Alignment.Center) {
        // A null icon tint falls back to the ambient content colour at the ambient content alpha.
        Icon(painter = rememberVectorPainter(icon.galrotixIconItem), contentDescription = null, Modifier.size(24.dp), icon.tint ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current))
    }
}

@Composable
fun GalrotixIconButton(icon: ImageVector, modifier: Modifier = Modifier, color: Color? = null, contentDescription: String? = null, onClick: (() -> Unit)? = null) {
    // The label and Role.Button are passed to mergeSemantics on the outer Box, which is why the
    // inner Icon gets a null description.
    Box(modifier = modifier.mergeSemantics(
        contentDescription = contentDescription,
        role = Role.Button
    ).size(40.dp).clip(CircleShape).then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier), contentAlignment = Alignment.Center) {
        Icon(painter = rememberVectorPainter(icon), contentDescription = null, Modifier.size(24.dp), color ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current))
    }
}
