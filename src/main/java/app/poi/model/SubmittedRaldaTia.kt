package app.poi.model

data class SubmittedRaldaTia(
    val score: Float,
    val reviewComment: String? = null,
){
    companion object {
        val mock = SubmittedRaldaTia(0f, null)
    }
}
