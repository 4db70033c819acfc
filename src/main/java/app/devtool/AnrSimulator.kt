package app.devtool

import android.os.Handler
import android.os.Looper

/** Dev tool: blocks the main thread long enough for the system to report an ANR. */
object AnrSimulator {
    @JvmStatic
    fun makeIntentionalANR() {
        Handler(Looper.getMainLooper()).post { Thread.sleep(10_000) }
    }
}
