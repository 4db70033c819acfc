/*
 * Keeps the group-more feature config and an animation counter in persistent storage, and derives
 * a view state from them. computeState, incrementAnimationCountIfNeeded and syncWithRemoteConfig
 * each start by rebuilding the config through loadConfig. The first two share the stored counter,
 * which caps how often the animation shows. syncWithRemoteConfig rewrites the stored config only
 * when the version or a value differs, and then resets the counter to 0.
 */
package app.groupmore

import storage.PersistentStorage
import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreConfig
import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreState

class GroupMoreLocalDataSource(
    private val prefs: PersistentStorage
) {

    fun loadConfig(): GroupMoreConfig {
        val enable = prefs.getData(
            KEY_ENABLE,
            Boolean::class.java,
            GroupMoreConfig.default.enable
        ) ?: false
        val storedAnimationTime = prefs.getData(KEY_ANIMATION_TIME, Int::class.java, ANIMATION_TIME_DEFAULT)
        // The -1 sentinel written for a missing limit is turned back into null, so a remote null
        // limit comes back as null.
        val animationTime = storedAnimationTime?.takeIf { it != ANIMATION_TIME_DEFAULT }
        val version = prefs.getData(
            KEY_VERSION,
            Int::class.java,
            GroupMoreConfig.default.version
        ) ?: 0
        return GroupMoreConfig(
            enable = enable,
            animationTime = animationTime,
            version = version
        )
    }

    fun computeState(): GroupMoreState {
        val config = loadConfig()
        val showAnimationOnView = if (!config.enable) false else {
            // A null limit means no cap, so the animation shows. With a limit of 3, stored counts
            // 0 to 2 show it and a count of 3 hides it.
            config.animationTime?.let { times ->
                (prefs.getData(KEY_ANIMATION_COUNT, Int::class.java, 0) ?: 0) < times
            } ?: true
        }
        return GroupMoreState(
            isFeatureEnabled = config.enable,
            isAnimationEnabled = showAnimationOnView
        )
    }

    fun incrementAnimationCountIfNeeded() {
        val config = loadConfig()
        if (!config.enable) return
        val times = config.animationTime ?: return
        val current = prefs.getData(KEY_ANIMATION_COUNT, Int::class.java, 0) ?: 0
        // Stops at the limit, so the stored count never goes past animationTime.
        if (current >= times) return
        prefs.setData(KEY_ANIMATION_COUNT, Int::class.java, current + 1)
    }

    fun syncWithRemoteConfig(remote: GroupMoreConfig) {
        val currentConfig = loadConfig()
        val versionChanged = remote.version != currentConfig.version
        // Null (no limit) and 0 animation times are distinct, so switching between them is a
        // change.
        val configChanged = currentConfig.enable != remote.enable ||
            currentConfig.animationTime != remote.animationTime
        // Returning early leaves the counter alone. Any write below also resets the counter to 0,
        // which restarts the animation quota.
        if (!versionChanged && !configChanged) return
        prefs.setData(KEY_ENABLE, Boolean::class.java, remote.enable)
        prefs.setData(KEY_ANIMATION_TIME, Int::class.java, remote.animationTime ?: ANIMATION_TIME_DEFAULT)
        prefs.setData(KEY_VERSION, Int::class.java, remote.version)
        prefs.setData(KEY_ANIMATION_COUNT, Int::class.java, 0)
    }

    companion object {
        private const val KEY_ENABLE = "group_more_enable"
        private const val KEY_ANIMATION_TIME = "group_more_animation_time"
        private const val KEY_ANIMATION_COUNT = "group_more_animation_count"
        private const val KEY_VERSION = "group_more_version"
        // Stored in place of a missing animation time
        private const val ANIMATION_TIME_DEFAULT = -1
    }
}
