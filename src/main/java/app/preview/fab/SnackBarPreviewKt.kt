/*
 * Builds an interactive snack bar preview. Three remembered states (style, dismiss toggle,
 * two-line toggle) feed both a GalrotixSnackBar and a SettingPanel whose items write back through
 * the state setters. Flipping a toggle re-keys the derived action or message state, and the
 * recomposition redraws the snack bar above the bottom panel.
 */
package app.preview.fab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.designsystem.extension.GenericSelectionItem
import app.designsystem.extension.TitledItem
import app.designsystem.extension.TitledToggleItem
import app.theme2.GalrotixTheme
import ui.snackbar.GalrotixSnackBar
import ui.snackbar.ToastStyle
import unnamed.SettingPanel

@Composable
fun SnackBarPreview() {
    // The remember keyed on hasDismiss captures the noOp instance from the composition in which
    // the toggle last changed.
    val noOp = {}

    // Starts on Success; the panel shows the current status as selected.
    val (status, setStatus) = remember { mutableStateOf<ToastStyle>(ToastStyle.Success) }
    val (hasDismiss, setHasDismiss) = remember { mutableStateOf(false) }
    // Keyed on hasDismiss, so the state is rebuilt on each flip: the action is noOp when the
    // toggle is on and null when it is off; the setter is never needed.
    val (action, _) = remember(hasDismiss) { mutableStateOf(if (hasDismiss) noOp else null) }
    val (hasTwoLines, setHasTwoLines) = remember { mutableStateOf(false) }
    // Same keyed pattern: the two-line toggle swaps between a long and a short sentence,
    // rebuilding the state each time.
    val (message, _) = remember(hasTwoLines) {
        val sentence = if (hasTwoLines)
            "این یک متن طولانی را نشان میدهد. حداکثر ۲ خط میشود."
        else
            "پرداخت با موفقیت انجام شد"
        mutableStateOf(sentence)
    }

    // Order matters because the status item maps a selected index straight into this list: index 0
    // gives Success and index 4 gives the custom black-on-white style.
    val statusOptions: List<ToastStyle> = listOf(
        ToastStyle.Success,
        ToastStyle.Error,
        ToastStyle.Info,
        ToastStyle.Inverse,
        ToastStyle.Custom(Color.Black, Color.White, GalrotixTheme.icons.outlined.myLocationDisabledNew)
    )

    // Selecting index 1 calls setStatus(Error), which recomposes both the snack bar and this
    // item's shown value.
    val statusItem = GenericSelectionItem<ToastStyle>(
        title = "Status",
        value = status,
        options = statusOptions.toList(),
        action = { index -> setStatus(statusOptions[index]) }
    )

    // Passing the setter directly lets the panel write hasDismiss, which in turn re-keys the
    // action state.
    val dismissItem = TitledToggleItem(
        title = "Has Dismiss",
        value = hasDismiss,
        action = setHasDismiss
    )
    val twoLinesItem = TitledToggleItem(
        title = "Has Two Lines",
        value = hasTwoLines,
        action = setHasTwoLines
    )

    // Panel rows appear in this list order.
    val panelItems: List<TitledItem> =
        listOf(statusItem, dismissItem, twoLinesItem)

    // The weighted Box takes the height left over after the SettingPanel, keeping the panel at the
    // bottom.
    Column(
        modifier = Modifier.fillMaxWidth(),               // از کل عرض استفاده کن
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // child #1: weight فقط روی فرزند اعمال می‌شود
        Box(
            modifier = Modifier
                .fillMaxWidth()      // عرض کامل
                .height(200.dp)
                .weight(1f)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Reads all three states, so every panel change redraws it.
            GalrotixSnackBar(
                state = status,
                title = message,
                onClick = action
            )
        }

        // child #2
        SettingPanel(
            propertyList = panelItems,
            modifier = Modifier
                .fillMaxWidth()                        // عرض کل
                .clip(
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                )
        )
    }
}
