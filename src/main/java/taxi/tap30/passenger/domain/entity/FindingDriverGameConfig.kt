package taxi.tap30.passenger.domain.entity

import android.app.ActivityManager
import android.content.Context

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FindingDriverGameConfig(
    @SerializedName("enable")
    val enable: Boolean,
    val levels: List<Level>?,
    @SerializedName("speedDisplayModifier")
    val speedDisplayMultiplier: Float?,
    val dayStart: Int?,
    val dayEnd: Int?
) {
    // The game stays off on devices that are low on memory or have little memory in total.
    fun enabled(context: Context): Boolean {
        // Checked first so a disabled config never queries the ActivityManager.
        if (!enable) return false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // totalMem is in bytes, so the device needs more than 1221225472 bytes, about 1.14 GiB.
        return !memoryInfo.lowMemory && memoryInfo.totalMem > 1221225472L
    }

    /**
     * Kept for the same reflection reason, since Gson builds each Level from the levels list.
     */
    @Keep
    data class Level(
        val speed: Int,
        val duration: Int
    )

    companion object {
        /**
         * Speeds rise from 300 to 700 across six levels; durations are five of 6000 then 10000,
         * 40000 in total.
         */
        val default = FindingDriverGameConfig(
            enable = true,
            levels = listOf(
                Level(300, 6 * 1000),
                Level(350, 6 * 1000),
                Level(400, 6 * 1000),
                Level(450, 6 * 1000),
                Level(550, 6 * 1000),
                Level(700, 10 * 1000)
            ),
            speedDisplayMultiplier = 0.2f,
            dayStart = 6,
            dayEnd = 18
        )
    }
}
