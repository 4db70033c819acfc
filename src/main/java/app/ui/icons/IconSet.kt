package app.ui.icons

/**
 * A fixed set of resources of one kind (icons, voice clips ...), exposed as one shared instance.
 * values() lists every resource of the set.
 */
interface IconSet<T> {
    val __platformDetails: PlatformDetails

    fun values(): List<T>
}
