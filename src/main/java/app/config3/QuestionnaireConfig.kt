package app.config3

data class QuestionnaireConfig(
    /**
     * Whether the questionnaire feature is enabled.
     */
    val enable: Boolean,
    /**
     * The link used for the questionnaire.
     */
    val link: String?
) {
    companion object{
        /**
         * Disabled with no link by default; link is nullable, so readers must handle null.
         */
        val default = QuestionnaireConfig(
            enable = false,
            link = null,
        )
        val mock = QuestionnaireConfig(
            enable = false,
            link = null
        )
    }
}
