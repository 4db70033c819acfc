/*
 * Pairs an image URL, which may be null, with an ImageStyle; the sample uses ICON.
 */
package app.prompt

data class Art(
    val url : String?,
    val type: ImageStyle) {
    companion object{
        val fixture: Art = Art(
            url = "https://www.clipartmax.com/png/small/179-1795386_patient-success-success-icon-png.png",
            type = ImageStyle.ICON
        )
    }
}
