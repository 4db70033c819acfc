package app.poi.model

data class RaldaTiaUserProfile(
    val name: String,
    val imageUrl: String?,
){
    companion object {
        val mock = RaldaTiaUserProfile("", null)
    }
}
