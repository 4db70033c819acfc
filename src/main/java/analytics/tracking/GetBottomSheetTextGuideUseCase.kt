package analytics.tracking

/**
 * The severity of a venture activity record; NONE marks plain lifecycle events.
 */
enum class GetBottomSheetTextGuideUseCase {
    NONE,
    ERROR,
}
