package app.debug3

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import okhttp3.OkHttpClient

/**
 * The debug tool of a build without one: never enabled, adds nothing to activities or clients.
 */
class ReleaseDebugTool : DebugTool {
    override fun addToActivity(appCompatActivity: AppCompatActivity) = Unit

    override fun addToOKHttpBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    override fun isEnable(): Boolean = false

    override fun show(activity: Activity) = Unit

    override fun start(context: Context) = Unit

    override fun toggle(context: Context, enabled: Boolean) = Unit
}
