package app.poi.model

data class RaldaTiaResponse(
    val review: RaldaTia?,
    val moderationStatus: RaldaTiaModerationStatus,
){
    companion object {
        val mock = RaldaTiaResponse(RaldaTia.mock, RaldaTiaModerationStatus.UNSPECIFIED)
    }

}
