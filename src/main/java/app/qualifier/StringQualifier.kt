package app.qualifier

/**
 * Qualifier based on a String value
 */
data class StringQualifier(override val value : String) : ValueHolder {
    /**
     * Returns the bare value rather than the data-class form.
     */
    override fun toString() = value
}
