package app.headers

interface HeaderDataProvider {
    /**
     * This is a Kotlin suspend signature. The map comes back through cont, or is returned directly.
     */
    suspend fun getHeaderData(): Map<String, String>
}
