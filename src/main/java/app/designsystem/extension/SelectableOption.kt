package app.designsystem.extension

/**
 * Nothing here requires value to be one of options. Implementations decide whether setting value
 * checks that.
 */
interface SelectableOption<T> : TitledItem {
    override val title: String
    var value: T
    val options: List<T>

    /**
     * The action takes one index and returns only Unit.
     */
    val action: (Int) -> Unit
}
