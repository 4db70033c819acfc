/*
 * Draws a horizontal row of category buttons for a favorite location. HOME and WORK appear only
 * when the caller lists them in selectableTypes; REGULAR always appears. The row holds no state of
 * its own: the caller passes the highlighted type and gets the tapped type back through onClick,
 * and must feed it back in to move the highlight. Each button takes its icon and label from the
 * two FavoriteType extension functions at the end.
 */
package app.favorite.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.isAccessibilityEnabled
import app.theme2.PassengerPreviewTheme
import app.theme2.GalrotixTheme as PassengerTheme
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.feature.favorite.R

/**
 * Buttons always appear in the order HOME, WORK, REGULAR, whatever the order of selectableTypes. A
 * null type leaves no button highlighted.
 */
@Composable
fun FavoriteButtonsRow(
    selectableTypes: ImmutableList<FavoriteType>,
    type: FavoriteType?,
    onClick: (FavoriteType) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(PassengerTheme.paddings.padding16)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // For example, selectableTypes = [WORK] shows WORK and REGULAR, and each takes half the
        // width because every button has weight 1.
        if (selectableTypes.contains(FavoriteType.HOME)) {
            FavoriteTypeButton(
                type = FavoriteType.HOME,
                selected = type == FavoriteType.HOME,
                onClick = { onClick(FavoriteType.HOME) },
            )
        }
        if (selectableTypes.contains(FavoriteType.WORK)) {
            FavoriteTypeButton(
                type = FavoriteType.WORK,
                selected = type == FavoriteType.WORK,
                onClick = { onClick(FavoriteType.WORK) },
            )
        }
        // REGULAR is not checked against selectableTypes. Its test tag lets UI tests find it.
        FavoriteTypeButton(
            type = FavoriteType.REGULAR,
            selected = type == FavoriteType.REGULAR,
            onClick = { onClick(FavoriteType.REGULAR) },
            testTag = "OPTIONAL_ADDRESS_BUTTON",
        )
    }
}

@Composable
private fun FavoriteButtonsRowPreview() {
    PassengerPreviewTheme {
        // The preview keeps local state so that tapping a button moves the highlight, as a real
        // caller must.
        var type by remember { mutableStateOf(FavoriteType.HOME) }
        val selectableTypes = persistentListOf(FavoriteType.HOME, FavoriteType.WORK)
        FavoriteButtonsRow(
            selectableTypes = selectableTypes,
            type = type,
            onClick = { selectedType ->
                type = selectedType
            }
        )
    }
}

@Suppress("LongParameterList")
@Composable
private fun RowScope.FavoriteTypeButton(
    type: FavoriteType,
    selected: Boolean,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                // mergeDescendants joins the icon and label into one accessibility node, read as a
                // single item. The Button role is added only while accessibility is enabled.
                if (context.isAccessibilityEnabled()) {
                    role = Role.Button
                }
                // The test tag is set only when one is given.
                testTag?.run { this@semantics.testTag = this }
            }
            .weight(1f)
            .clickableWithNoRipple(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(PassengerTheme.paddings.padding8))
        // The selected flag switches both this circle fill and the icon tint below, so change the
        // two together.
        val iconModifier = Modifier
            .size(40.dp)
            .background(
                if (selected) PassengerTheme.colors.surface.inversePrimary else PassengerTheme.colors.surface.tertiary,
                PassengerTheme.shapes.circle
            )
            .padding(PassengerTheme.paddings.padding8)
        // The icon has no description of its own because the merged label text already names the
        // button.
        Icon(
            painter = rememberVectorPainter(type.getFavoriteItemIcon()),
            contentDescription = null,
            modifier = iconModifier,
            tint = if (selected) PassengerTheme.colors.content.onInverse else PassengerTheme.colors.content.primary,
        )
        Spacer(Modifier.size(PassengerTheme.paddings.padding4))
        val style = PassengerTheme.typography.label.small
        Text(
            text = type.getFavoriteItemTitle(),
            style = style,
        )
    }
}

@Composable
private fun FavoriteType.getFavoriteItemIcon(): ImageVector = when (this) {
    FavoriteType.HOME -> PassengerTheme.icons.filled.home
    FavoriteType.WORK -> PassengerTheme.icons.filled.work
    FavoriteType.REGULAR -> PassengerTheme.icons.filled.star3
}

@Composable
private fun FavoriteType.getFavoriteItemTitle(): String = when (this) {
    FavoriteType.HOME -> stringResource(R.string.favoritelocationsaveinfo_home)
    FavoriteType.WORK -> stringResource(R.string.favoritelocationsaveinfo_work)
    FavoriteType.REGULAR -> stringResource(R.string.favoritelocationsaveinfo_optional)
}
