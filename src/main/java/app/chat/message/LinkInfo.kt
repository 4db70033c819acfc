package app.chat.message

/*
* A URL together with its start and end positions in the text.
*/
data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int
) {
    /**
     * Output labels the type "LinkInfos", not the class name.
     */
    override fun toString(): String {
        return "LinkInfos(url=$url, start=$start, end=$end)"
    }
}
