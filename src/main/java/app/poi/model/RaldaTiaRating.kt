package app.poi.model

data class RaldaTiaRating(
    val score: Float,
){
    companion object {
        /**
         * RaldaTia.default and RaldaTia.mock both embed this zero-score value.
         */
        val mock = RaldaTiaRating(0f)
    }
}
