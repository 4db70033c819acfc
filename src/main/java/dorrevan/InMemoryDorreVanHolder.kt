package dorrevan

/**
 * Keeps only the latest info; nothing here ever resets it to null.
 */
class InMemoryDorreVanHolder : DorreVanStore {
    private var info: DorreVanInfo? = null

    override fun updateDorreVan(info: DorreVanInfo) {
        this.info = info
    }

    override fun dorreVanInfo(): DorreVanInfo? {
        return info
    }
}
