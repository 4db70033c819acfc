package talmeza

/**
 * Both counts may be null, so callers must handle missing values.
 */
data class TalmeZaProgressUiModel(
    val fullFilled: Int?,
    val total: Int?
)
