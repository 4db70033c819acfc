/*
 * Builds one bullet line per item, each starting with a newline.
 */
package compose.extension

import androidx.compose.runtime.Composable

@Composable
fun List<String>.toBulletPointList(): String = fold("") { acc, item ->
    acc + "\n  •   ${item}".localized()
}
