package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the web view screen: the page URL, stored under "url". */
data class WebViewScreenArgs(val url: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewScreenArgs =
            WebViewScreenArgs(bundle.getString("url") ?: throw IllegalArgumentException("Required argument \"url\" is missing"))
    }
}
