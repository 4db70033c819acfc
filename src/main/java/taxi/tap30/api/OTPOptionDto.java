/*
 * Two OTP options, SMS and ROBO_CALL, which Gson maps to identical strings; getEntries returns
 * them in declaration order.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OTPOptionDto {
    @SerializedName(value = "SMS") SMS,
    @SerializedName(value = "ROBO_CALL") ROBO_CALL;

    private static final EnumEntries<OTPOptionDto> $ENTRIES;

    static {
        OTPOptionDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<OTPOptionDto> getEntries() {
        return $ENTRIES;
    }
}
