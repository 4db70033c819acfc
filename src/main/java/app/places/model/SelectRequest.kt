package app.places.model

// Request reporting the selected search result
data class SelectRequest(
    val queryId: String,
    val query: String,
    val documentId: String,
    val documentPosition: Int? = null,
    val category: String? = null
)
