package ir.dorravo.internal

/**
 * Holds global values used across the SDK components.
 */
internal object MetrixGlobals {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appId: String
}
