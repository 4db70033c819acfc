/*
 * Counts how many values a preview parameter provider yields by iterating its whole sequence;
 * getPreviewValueCount simply delegates, so both return the same count.
 */
package app.preview4;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.SequencesKt;

public final class PreviewValueCounter {
    public static int countPreviewValues(PreviewParameterProvider<?> previewParameterProvider) {
        return SequencesKt.count(previewParameterProvider.getValues());
    }

    public static int getPreviewValueCount(PreviewParameterProvider<?> previewParameterProvider) {
        return countPreviewValues(previewParameterProvider);
    }
}
