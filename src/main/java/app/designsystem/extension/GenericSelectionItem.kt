/*
 * A SelectableOption for any type, with a mutable value and an index callback.
 */
package app.designsystem.extension

class GenericSelectionItem<T>(
    override val title: String,
    override var value: T,
    override val options: List<T>,
    override val action: (index: Int) -> Unit
) : SelectableOption<T>
