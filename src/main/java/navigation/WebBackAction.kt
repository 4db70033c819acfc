package navigation

/** What a back press does on a web page: nothing (the page took it), go back in the page's history, or close the screen. */
enum class WebBackAction { NONE, WEB_VIEW_HISTORY, NATIVE_CLOSE }
