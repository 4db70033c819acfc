package designsystem.components

/**
 * What a notice reports; it picks the notice's colours, icon and button type.
 */
enum class NoticeState {
    Success,
    Info,
    Warning,
    Error,
}
