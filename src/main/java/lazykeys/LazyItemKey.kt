package lazykeys

/**
 * Keys of the fixed (non-data) items of lazy lists. Enum constants can be saved in a Bundle, as
 * lazy-list keys must be on Android.
 */
enum class LazyItemKey {
    DiscoveryScreenLoading,
}
