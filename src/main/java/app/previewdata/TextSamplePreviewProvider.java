/*
 * Supplies seven QuestRideSuggestionPreviewParameter samples to Compose previews as a Sequence,
 * each pairing a first and a second text. The samples cover long, short, empty and null values.
 * getCount delegates to a shared counter helper instead of returning a literal.
 */
package app.previewdata;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

@StabilityInferred(parameters = 1)
public final class TextSamplePreviewProvider implements PreviewParameterProvider<QuestRideSuggestionPreviewParameter> {
    public static final int $stable = 0;

    @Override
    public int getCount() {
        return app.preview4.PreviewValueCounter.countPreviewValues(this);
    }

    @Override
    public Sequence<QuestRideSuggestionPreviewParameter> getValues() {
        // main is the first text of both the first and third samples, so those two differ only in
        // their second text.
        String main = "\u0627\u0645\u0627\u0645 \u0639\u0644\u06cc \u0634\u0645\u0627\u0644  \u0627\u0645\u0627\u0645 \u0639\u0644\u06cc \u0634\u0645\u0627\u0644 \u0627\u0645\u0627\u0645 \u0639\u0644\u06cc \u0634\u0645\u0627\u0644";
        // The first four samples vary text lengths with both texts present; the second and fourth
        // use first texts shorter than main. The fifth has a null first text, the sixth an empty
        // second text, and the seventh has both null, covering the absent-text cases.
        return SequencesKt.sequenceOf(new QuestRideSuggestionPreviewParameter[]{
                new QuestRideSuggestionPreviewParameter(main,
                    "\u0646\u0631\u0633\u06cc\u062f\u0647 \u0628\u0647 \u0686\u0647\u0627\u0631\u0631\u0627\u0647 \u0627\u0646\u0627\u0631\u06cc \u0646\u0631\u0633\u06cc\u062f\u0647 \u0628\u0647 \u0686\u0647\u0627\u0631\u0631\u0627\u0647 \u0627\u0646\u0627\u0631\u06cc"
                ),
                new QuestRideSuggestionPreviewParameter(
                    "\u0627\u0645\u0627\u0645 \u0639\u0644\u06cc",
                    "\u0646\u0631\u0633\u06cc\u062f\u0647 \u0628\u0647 \u0686\u0647\u0627\u0631\u0631\u0627\u0647 \u0627\u0646\u0627\u0631\u06cc \u0646\u0631\u0633\u06cc\u062f\u0647 \u0628\u0647 \u0686\u0647\u0627\u0631\u0631\u0627\u0647 \u0627\u0646\u0627\u0631\u06cc"
                ),
                new QuestRideSuggestionPreviewParameter(main, "\u0686\u0647\u0627\u0631\u0631\u0627\u0647 \u0627\u0646\u0627\u0631\u06cc"),
                new QuestRideSuggestionPreviewParameter("\u0627\u0645\u0627\u0645 \u0639\u0644\u06cc \u0634\u0645\u0627\u0644", "\u0646\u0631\u0633\u06cc\u062f\u0647 \u0628\u0647 \u0686\u0647\u0627\u0631\u0631\u0627\u0647 \u0627\u0646\u0627\u0631\u06cc"),
                new QuestRideSuggestionPreviewParameter(
                    null, "\u0628\u0644\u0648\u0627\u0631 \u0628\u0647\u0632\u0627\u062f"
                ),
                new QuestRideSuggestionPreviewParameter("\u0628\u0644\u0648\u0627\u0631 \u0628\u0647\u0632\u0627\u062f", ""),
                new QuestRideSuggestionPreviewParameter(
                    null, null
                ),
        });
    }

}
