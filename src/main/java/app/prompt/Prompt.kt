/*
 * Top-level prompt model that joins the title, description, close setting, presentation style,
 * optional art and actions; its sample is built from each sibling's fixture.
 */
package app.prompt

data class Prompt(
    val title: String,
    val closePrompt: ClosePrompt,
    val viewMode: PresentationStyle,
    val art: Art?,
    val actions: Actions,
    val description: String
) {
    companion object {
        val fixture = Prompt(
            title = "اپ نمونه رو بروزرسانی کن!",
            closePrompt = ClosePrompt.fixture,
            viewMode = PresentationStyle.BOTTOM_SHEET,
            art = Art.fixture,
            actions = Actions.fixture,
            description = """
                برای استفاده از خدمات اپ نمونه، باید آخرین نسخه اپلیکیشن رو نصب کنی.
                تغییر یک
            """.trimIndent() + "\n"
        )
    }
}
