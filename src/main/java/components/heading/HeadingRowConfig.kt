package components.heading

data class HeadingRowConfig(
    val description: String,
    val trailing: ModelMarker,
    val type: LayoutMode = LayoutMode.Compact,
    val centered: Boolean = false,
)
{
    /**
     * This overrides the data-class toString to print the name GalrotixHeadingRowConfig.
     */
    override fun toString(): String
    {
        return "GalrotixHeadingRowConfig(description=$description, trailing=$trailing, type=$type, centered=$centered)"
    }
}
