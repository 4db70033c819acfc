/*
 * Turns a link push payload into a posted notification, loading an optional media image on
 * JobIntentService's background worker. startPushWorkerService tags an intent with the push-link
 * action, stores the LinkData as a serializable extra and enqueues it. onHandleWork reads the
 * extra back and calls showLinkNotification, which blocks on a Glide bitmap load and posts through
 * AppNotifier with an open-url intent. Failures are printed, and a failed image load falls back to
 * a text-only notification.
 */
package taxi.tap30.passenger.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.JobIntentService

import com.bumptech.glide.Glide

import org.koin.android.ext.android.getKoinScope

import ride.notification.AppNotifier
import ride.notification.NotificationInfo

import app.datetime.format.getOpenUrlIntent

import taxi.tap30.api.LinkData

@StabilityInferred(parameters = 0)
class ImageLoaderService : JobIntentService() {

    /**
     * Resolved from the Koin scope on first use only; synchronized lazy so concurrent work calls
     * share one instance.
     */
    val notificationHandler: AppNotifier by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AppNotifier>()
    }

    override fun onHandleWork(intent: Intent) {
        kotlin.runCatching {
            // Intents with any other action do nothing; a missing or wrongly typed extra makes the
            // cast throw, which is only printed.
            when (intent.action) {
                PUSH_LINK_ACTION -> {
                    val pushData = intent.getSerializableExtra(PUSH_DATA_EXTRA) as LinkData
                    showLinkNotification(pushData)
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Shows the link notification, with the media image when one can be loaded.
     */
    fun showLinkNotification(data: LinkData) {
        // A null, empty or whitespace-only mediaUrl skips image loading entirely.
        val imageUrl = data.mediaUrl?.takeIf { it.isNotBlank() }
        if (imageUrl != null) {
            // A failed load is logged and the notification is posted without the image.
            runCatching {
                loadBitmap(imageUrl)
            }.fold(
                onSuccess = {
                    val notificationInfo = NotificationInfo(
                        title = data.title,
                        content = data.text,
                        bigImage = it
                    )
                    notificationHandler.showRegularNotification(
                        notificationInfo,
                        data.url?.getOpenUrlIntent()
                    )
                },
                onFailure = {
                    it.printStackTrace()
                    notificationHandler.showRegularNotification(
                        NotificationInfo(title = data.title, content = data.text),
                        data.url?.getOpenUrlIntent()
                    )
                }
            )
        } else {
            val notificationInfo = NotificationInfo(
                title = data.title,
                content = data.text,
            )
            notificationHandler.showRegularNotification(
                notificationInfo,
                data.url?.getOpenUrlIntent()
            )
        }
    }

    fun loadBitmap(imageUrl: String): Bitmap {
        // into(512, 256) returns a future target for a 512x256 bitmap, and get() blocks, so this
        // only runs off the main thread, as in onHandleWork.
        val target = Glide.with(applicationContext).asBitmap()
            .load(imageUrl)
            .into(512, 256)
        try {
            val bitmap = target.get()
            // Copied before the finally clears the target, since clearing lets Glide reuse the
            // original bitmap; a null config falls back to ARGB_8888.
            return bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
        } finally {
            Glide.with(applicationContext).clear(target)
        }
    }

    companion object {
        private const val PUSH_LINK_ACTION =
            "taxi.tap30.passenger.service.action.push.link"
        private const val PUSH_DATA_EXTRA =
            "taxi.tap30.passenger.service.extra.push.data"

        @JvmStatic
        fun startPushWorkerService(context: Context, pushData: LinkData) {
            val intent = Intent(context, ImageLoaderService::class.java).apply {
                action = PUSH_LINK_ACTION
                putExtra(PUSH_DATA_EXTRA, pushData)
            }
            enqueue(
                context,
                intent
            )
        }

        fun enqueue(context: Context, intent: Intent) {
            // Every enqueue for this service passes the same job id, 2.
            enqueueWork(context, ImageLoaderService::class.java, 2, intent)
        }
    }
}
