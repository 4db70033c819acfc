package app.conversionoffer.ui

/**
 * @param currentProgress Progress hiện tại
 * @param targetProgress Progress cần tới
 * @param duration Thời gian chạy
 */
data class LongLoadingProgress(
    val currentProgress: Float,
    val targetProgress: Float,
    val duration: Int
)
