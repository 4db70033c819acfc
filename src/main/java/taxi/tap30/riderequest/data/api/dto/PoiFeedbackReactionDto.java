/*
 * Like or dislike reaction on a point of interest. The constant names equal their JSON strings,
 * and @SerializedName keeps that mapping fixed even if a constant is renamed.
 */
package taxi.tap30.riderequest.data.api.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PoiFeedbackReactionDto {
    @SerializedName("POI_FEEDBACK_REACTION_LIKE")
    POI_FEEDBACK_REACTION_LIKE,
    @SerializedName("POI_FEEDBACK_REACTION_DISLIKE")
    POI_FEEDBACK_REACTION_DISLIKE;

    private static final EnumEntries<PoiFeedbackReactionDto> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PoiFeedbackReactionDto> getEntries() {
        return entries;
    }
}
