package webview

/**
 * Load status of one web view navigation: Loading until content shows or fails, then Loaded or
 * Failed.
 */
enum class LoadStatus {
    Loading,
    Loaded,
    Failed,
}
