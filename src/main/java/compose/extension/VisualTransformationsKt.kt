/*
 * Builds text-field visual transformations that show the text localized by the stored locale
 * preference. The plain variant keeps identity offsets. The price variant first runs priceFilter,
 * then reuses its styles and offset mapping so the cursor lines up with the inserted formatting.
 */
package compose.extension

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.format2.priceFilter

fun localizedTransformedText(text: AnnotatedString): TransformedText {
    return TransformedText(
        AnnotatedString(
            text = text.text.localizedBasedOnPref()
        ),
        OffsetMapping.Identity
    )
}

fun priceTransformedText(text: AnnotatedString): TransformedText {
    return priceFilter(text.text).let {
        TransformedText(
            AnnotatedString(
                it.text.toString().localizedBasedOnPref(),
                spanStyles = it.text.spanStyles,
                paragraphStyles = it.text.paragraphStyles
            ), it.offsetMapping
        )
    }
}

/**
 * Declared on the companion so callers can write VisualTransformation.localizedFormat(), in the
 * same style as the built-in transformations.
 */
fun VisualTransformation.Companion.localizedFormat(): VisualTransformation {
    return VisualTransformation { text ->
        localizedTransformedText(text)
    }
}

fun VisualTransformation.Companion.priceFormat(): VisualTransformation {
    return VisualTransformation { text ->
        priceTransformedText(text)
    }
}
