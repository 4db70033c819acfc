package profile.input

import app.architecture.StringResource

/**
 * Configuration of a profile input.
 *
 * @param onValidate Returns `true` if the input is valid.
 * @param label Label of the input.
 * @param validationErrorMessage Error message for invalid input, if any.
 * @param onSubmit Invoked with the input on submission.
 */
data class ProfileInputTypeConfig(
    val onValidate: (input: String) -> Boolean,
    val label: StringResource,
    val validationErrorMessage: StringResource?,
    val onSubmit: (input: String) -> Unit,
)
