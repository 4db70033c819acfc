package app.poi.model

data class RaldaTia(
    val reviewUid: String,
    val poiUid: String,
    val rating: RaldaTiaRating?,
    val reviewComment: String?,
    val userProfile: RaldaTiaUserProfile?,
){
    companion object {
        /**
         * default and mock are built from the same values, so they compare equal.
         */
        val default = RaldaTia("", "", RaldaTiaRating.mock, null, RaldaTiaUserProfile.mock)
        val mock = RaldaTia("", "", RaldaTiaRating.mock, null, RaldaTiaUserProfile.mock)
    }
}
