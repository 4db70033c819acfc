package model

/** A rate-trip question, shown by its text. */
data class Question(val text: String?)
