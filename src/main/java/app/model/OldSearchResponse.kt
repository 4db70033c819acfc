package app.model

/**
 * Top-level response for old search API
 */
data class OldSearchResponse(
    val query: String,
    val sections: List<OldSearchSection>
)
