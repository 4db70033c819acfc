/*
 * Holds a banner's text, type, optional modifier and components, from which an exit number can be
 * read.
 */
package app.navigation10

data class PrimaryBanner(
    val components: List<BannerComponent>,
    val modifier: String?,
    val text: String,
    val type: String
){
    /**
     * Takes the first component whose type is exactly "exit-number" and parses its text, so "12"
     * gives 12, while "12a" or no such component gives null.
     */
    fun getExitNumber(): Int?{
        return components.firstOrNull { component ->
            component.type.equals("exit-number")
        }?.text?.toIntOrNull()
    }

    companion object{
        /**
         * No components, so getExitNumber returns null.
         */
        val mock = PrimaryBanner(components = emptyList(),
            modifier =null,
            text = "",
            type = "")
    }
}
