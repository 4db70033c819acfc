/*
 * Converts a feedback question DTO into the app model, copying both fields unchanged.
 */
package dto

import app.poi.model.PoiFeedbackQuestion

fun PoiFeedbackQuestionDto.toPoiFeedbackQuestion(): PoiFeedbackQuestion =
    PoiFeedbackQuestion(
        questionUid = questionUid,
        prompt = prompt,
    )
