package app.model

/**
 * Outcome of checking one form field: not checked yet, passed, or failed.
 */
sealed class ValidationResult {

    /** The field has not been checked since its data last changed. */
    data object NotValidated : ValidationResult()

    class SuccessValidation : ValidationResult() {
        override fun equals(other: Any?): Boolean = other is SuccessValidation
        override fun hashCode(): Int = javaClass.hashCode()
    }

    class FailedValidation : ValidationResult() {
        override fun equals(other: Any?): Boolean = other is FailedValidation
        override fun hashCode(): Int = javaClass.hashCode()
    }
}
