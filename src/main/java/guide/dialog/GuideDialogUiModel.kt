/*
 * Display data for a guide dialog, with an optional disclaimer line.
 */
package guide.dialog

import kotlinx.collections.immutable.ImmutableList as c_2

data class GuideDialogUiModel(
  val title: String,
  val rules: c_2<String>,
  val disclaimer: String?
)
