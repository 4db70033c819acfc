/*
 * Maps JSON "COUPON" and "REWARD" to constants whose Java names differ in case, so the
 * SerializedName annotations, not the names, set the wire form; getEntries returns the cached
 * list.
 */
package taxi.tap30.passenger.data.quest;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum QuestPrizeTypeDto {
    @SerializedName("COUPON") Coupon,
    @SerializedName("REWARD") Reward;

    private static final EnumEntries<QuestPrizeTypeDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QuestPrizeTypeDto> getEntries() {
        return $ENTRIES;
    }
}
