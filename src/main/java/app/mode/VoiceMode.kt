package app.mode

/**
 * The navigation voice setting. The settings cache stores it by name and reads Active when nothing
 * is stored.
 */
enum class VoiceMode {
    Active,
    Warning,
    Inactive,
}
