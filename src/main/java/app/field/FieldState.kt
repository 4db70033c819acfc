package app.field

import app.model.ValidationResult

/**
 * One form field: its data and the result of its last check. The rule that decides validity is set
 * with setValidation by the state that holds the field; it is not copied, so the holder sets it
 * again on each new instance. With no rule set, a field is valid.
 */
data class FieldState<T>(
    val data: T? = null,
    val validationResult: ValidationResult = ValidationResult.NotValidated,
) {
    private var validation: () -> Boolean = { true }

    fun setValidation(validation: () -> Boolean) {
        this.validation = validation
    }

    val isValid: Boolean
        get() = validation()

    /** True only after a check that failed; typing new data or clearing the error resets it. */
    fun hasError(): Boolean = validationResult is ValidationResult.FailedValidation
}

/** New data starts unchecked, so an error shown for the old data goes away. */
fun <T> FieldState<T>.updateData(data: T?): FieldState<T> =
    copy(data = data, validationResult = ValidationResult.NotValidated)

fun <T> FieldState<T>.clearError(): FieldState<T> =
    copy(validationResult = ValidationResult.NotValidated)

/** Runs the field's rule and records the outcome. */
fun <T> FieldState<T>.validate(): FieldState<T> =
    copy(
        validationResult = if (isValid) ValidationResult.SuccessValidation() else ValidationResult.FailedValidation()
    )

/** Call form of [FieldState.isValid], as the delivery forms read it. */
fun <T> FieldState<T>.isValid(): Boolean = isValid

/** Argument form of [validate], as the delivery forms call it. */
@JvmName("validateField")
fun <T> validate(field: FieldState<T>): FieldState<T> = field.validate()
