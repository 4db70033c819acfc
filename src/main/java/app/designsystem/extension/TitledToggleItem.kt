/*
 * Binds a title to a boolean value and its change callback.
 */
package app.designsystem.extension

class TitledToggleItem(override val title: String,
                       val value: Boolean,
                       val action: (Boolean) -> Unit) : TitledItem
