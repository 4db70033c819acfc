package talmeza

/**
 * fullFilled holds the domain fulfilled flag, renamed by the mapper.
 */
data class TalmeZaTutorialUiModel(
    val id: String,
    val title: String,
    val description: String,
    val fullFilled: Boolean
)
