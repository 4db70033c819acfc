/*
 * Builds a Compose settings panel from a flat list of titled items. Color items are pulled out
 * first and drawn as color pickers. Everything else is drawn below them as switches or drop-downs
 * in a scrolling column. ComponentItem is a separate helper that centers any content in a column.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.designsystem.extension.ColorSelectionItem
import app.designsystem.extension.GenericSelectionItem
import app.designsystem.extension.SelectableOption as MultiChoiceProperty
import app.designsystem.extension.TitledItem
import app.designsystem.extension.TitledToggleItem

import colorpicker.ColorPicker
import colorpicker.DropDown
import colorpicker.SwitchProperty

/**
 * Centers its content on both axes and passes the caller's modifier through unchanged.
 */
@Composable
fun ComponentItem(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

@Composable
fun SettingPanel(
    propertyList: List<TitledItem>,
    modifier: Modifier
) {
    // The split is by runtime type: every ColorSelectionItem goes to the colors section, and
    // properties keeps the rest in their original order. An empty list yields no headers and two
    // empty columns.
    val colors = propertyList.filterIsInstance<ColorSelectionItem>()
    val properties = propertyList.filter { it !in colors }
    Column(
        modifier = modifier.background(Color(0xFFECECEC)),
        horizontalAlignment = Alignment.End
    ) {
        // Each header is shown only when its section has items, so a list of only toggles shows no
        // Colors heading.
        if (colors.isNotEmpty()) {
            Text(
                "Colors",
                modifier = Modifier.padding(8.dp)
                    .padding(top = 12.dp)
            )
        }
        Column(horizontalAlignment = Alignment.Start) {
            colors.forEach {
                ColorPicker(
                    title = it.title,
                    colors = it.options,
                    colorPicked = it.action
                )
            }
        }
        if (properties.isNotEmpty()) {
            Text(
                "Properties",
                modifier = Modifier.padding(8.dp)
                    .padding(top = 12.dp)
            )
        }
        // Only the properties section scrolls, so the color pickers above it stay fixed.
        Column(horizontalAlignment = Alignment.Start, modifier = Modifier.verticalScroll(rememberScrollState())) {
            properties.forEach {
                // Items that are neither toggles nor selection items match no branch and are drawn
                // as nothing.
                when (it) {
                    is TitledToggleItem -> {
                        SwitchProperty(
                            title = it.title,
                            action = it.action,
                            checked = it.value
                        )
                    }

                    is GenericSelectionItem<*> -> {
                        // The item is read through the SelectableOption alias, and its options are
                        // cast to List<Any> so DropDown gets one untyped list.
                        val multiChoice = it as MultiChoiceProperty<*>
                        DropDown(
                            title = multiChoice.title,
                            options = multiChoice.options as List<Any>,
                            action = multiChoice.action
                        )
                    }
                }
            }
        }
    }
}
