package app.profile.update

/**
 * The profile field an edit sheet changes.
 */
enum class ProfileEditType {
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
}
