/*
 * Carries the text, URL and version for the dialog route; the empty companion lets extensions be
 * declared on it.
 */
package destination

data class SplashTacDialogRoute(val text:String,val url: String,val version:Int) {
    companion object
}
