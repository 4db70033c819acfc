/*
 * Pairs a replay on/off flag with a replay speed value.
 */
package navigation.replayer

data class NavigationReplayerSetting(val enable: Boolean, val speed: Float)
