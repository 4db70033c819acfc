package dissatisfaction

/**
 * State of one reason chip: chosen, still choosable, or not choosable because the maximum number
 * of reasons is already chosen.
 */
enum class SubReasonStatus {
    Selected,
    Selectable,
    Disabled,
}
