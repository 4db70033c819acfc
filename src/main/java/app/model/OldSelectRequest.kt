/*
 * Records a query and its id with one document id; position and category are optional.
 */
package app.model

data class OldSelectRequest(
    val queryId: String,
    val query: String,
    val documentId: String,
    val documentPosition: Int? = null,
    val category: String? = null,
)
