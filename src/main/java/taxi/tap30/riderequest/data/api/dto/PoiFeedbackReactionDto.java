package taxi.tap30.riderequest.data.api.dto;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Constant names equal their wire strings, yet SerializedName keeps JSON fixed if a constant is
 * renamed.
 */
public enum PoiFeedbackReactionDto {
    @SerializedName("POI_FEEDBACK_REACTION_LIKE")
    POI_FEEDBACK_REACTION_LIKE,
    @SerializedName("POI_FEEDBACK_REACTION_DISLIKE")
    POI_FEEDBACK_REACTION_DISLIKE;

    private static final a_2<PoiFeedbackReactionDto> entries = b_2.enumEntries(values());

    public static a_2<PoiFeedbackReactionDto> getEntries() {
        return entries;
    }
}
