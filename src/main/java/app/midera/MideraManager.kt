/*
 * Wraps MideraEngine, a request-mocking engine, behind one object. initialize resets and reloads
 * rules, asset folder, default responses, timeout and headers. It can optionally restore the
 * enabled flag kept in the "midera" shared preferences, then marks the engine initialized and,
 * given a context, posts a notification that opens MideraActivity. setMockingEnabled updates the
 * engine and persists the flag through a ReadWriteProperty delegate, and readMockingEnabled reads
 * it back. showPanelButton overlays a floating MideraButtonView on an activity's content.
 */
package app.midera

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import app.connection.state.MockGroup
import app.connection.state.MockRuleDefinition
import com.zalrerex.midera.R
import com.zalrerex.midera.internal.MideraEngine
import com.zalrerex.midera.model.MockHeader
import com.zalrerex.midera.model.MideraResponse
import com.zalrerex.midera.ui.button.MideraButtonView
import com.zalrerex.midera.ui.mockpielist.MideraActivity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object MideraManager {

  /* Initializing */

  fun initialize(
    ruleSet: Map<MockGroup, List<MockRuleDefinition>>,
    context: Context? = null,
    assetFolder: String = "midera",
    timeoutMillis: Long = 15 * 1000,
    preserveMockingStatus: Boolean = false,
    defaultResponses: List<MideraResponse> = emptyList(),
    headers: List<MockHeader>? = null
  ) {
    with(MideraEngine) {
      // Clearing first means a repeated initialize replaces the rule set instead of adding to it.
      clearRules()
      // With no context the asset manager passed is null.
      initializeAssets(context?.assets, assetFolder)
      addRules(ruleSet)
      this.defaultResponses = defaultResponses
      defaultTimeoutMillis = timeoutMillis
      defaultHeaders = headers

      // Without a context the persisted flag cannot be read, so the error is logged and the engine
      // keeps its current enabled state.
      if (preserveMockingStatus && context != null) {
        // Writes back the same value it just read, so the preference is unchanged and only the
        // engine is brought in line with it.
        setMockingEnabled(context, readMockingEnabled(context))
      } else if (preserveMockingStatus) {
        Log.e(
          "MideRa",
          "MideRa is set to use preserve mocking status, but no context is given!"
        )
      }

      isInitialized = true

      // No notification is shown when initialize gets no context.
      context?.run { showNotification(this) }
    }
  }

  /* Extra functionality */

  fun showActivity(context: Context) {
    context.startActivity(Intent(context, MideraActivity::class.java))
  }

  fun events() = MideraEngine.events

  fun latestEvent() = MideraEngine.latestEvent()


  @RequiresApi(api = Build.VERSION_CODES.M)
  fun Context.checkDrawOverlayPermission(): Boolean {
    return Settings.canDrawOverlays(this)
  }

  /**
   * Posting again with the same id replaces the earlier notification instead of adding a second
   * one.
   */
  fun showNotification(context: Context, notificationId: Int = 987654) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Create notification channel
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val name = "Midera notifications"
      val descriptionText = "For mocks only!"
      val importance = NotificationManager.IMPORTANCE_DEFAULT
      val channel = NotificationChannel("MIDERA_CHANNEL", name, importance).apply {
        description = descriptionText
      }
      // Register the channel with the system
      notificationManager.createNotificationChannel(channel)
    }

    // Prepare notification
    val builder = NotificationCompat.Builder(context, "MIDERA_CHANNEL")
      .setSmallIcon(R.drawable.ic_midera_notification)
      .setContentTitle("Midera!")
      .setContentText("Tap here to mock requests")
      .setAutoCancel(false)
    val intent = Intent(context, MideraActivity::class.java).apply {
      // NEW_TASK is needed because the context may not be an activity, for example an application
      // context.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // Request code 0 with FLAG_IMMUTABLE yields one fixed intent that the notification cannot
    // alter.
    val pendingIntent = PendingIntent.getActivity(
      context,
      0,
      intent,
      PendingIntent.FLAG_IMMUTABLE
    )
    builder.setContentIntent(pendingIntent)

    // Notify
    notificationManager.notify(notificationId, builder.build())
  }

  fun isMockingEnabled(): Boolean = MideraEngine.isEnabled

  fun setDefaultTimeoutMillis(timeoutMillis: Long) {
    MideraEngine.defaultTimeoutMillis = timeoutMillis
  }

  fun setMockingEnabled(context: Context, enabled: Boolean) {
    // The engine is updated before the value is persisted, so the live state changes even if the
    // write is delayed.
    MideraEngine.setMockEnabled(enabled)

    writeMockingEnabled(context, enabled)
  }

  fun showPanelButton(activity: AppCompatActivity): MideraButtonView {
    // Converts dp to pixels with densityDpi/160. At 480 dpi the factor is 3, giving a 108 px
    // button and a 48 px margin, truncated by toInt.
    val size = (activity.resources.displayMetrics.densityDpi / 160f * 36).toInt()
    val margin = (activity.resources.displayMetrics.densityDpi / 160f * 16).toInt()
    val buttonView = MideraButtonView(activity)
    val params = ViewGroup.MarginLayoutParams(size, size).apply {
      topMargin = margin
      leftMargin = margin
      rightMargin = margin
    }
    // addContentView layers the button above the activity's existing content instead of replacing
    // it.
    activity.addContentView(buttonView, params)

    return buttonView
  }

  // Mocking state persisted in shared preferences
  private fun mockingStatePreference(context: Context, defaultValue: Boolean) =
    object : ReadWriteProperty<Nothing?, Boolean> {

      override fun getValue(thisRef: Nothing?, property: KProperty<*>): Boolean {
        // The preferences are looked up on every read, so the value always reflects the latest
        // write.
        val sharedPrefs = context.getSharedPreferences("midera", Context.MODE_PRIVATE)
        return sharedPrefs.getBoolean("midera_enabled", defaultValue)
      }

      override fun setValue(thisRef: Nothing?, property: KProperty<*>, value: Boolean) {
        val sharedPrefs = context.getSharedPreferences("midera", Context.MODE_PRIVATE)

        // apply() commits asynchronously, so the write does not block the caller.
        with(sharedPrefs.edit()) {
          putBoolean("midera_enabled", value)
          apply()
        }
      }
    }

  private fun readMockingEnabled(context: Context): Boolean {
    // Defaults to false, so mocking stays off until a value has been written.
    val lastMockingState by mockingStatePreference(context, false)
    return lastMockingState
  }

  private fun writeMockingEnabled(context: Context, mockingEnabled: Boolean) {
    var lastMockingState by mockingStatePreference(context, false)
    lastMockingState = mockingEnabled
  }
}
