/*
 * Step keys of an authentication flow, exchanged as JSON through Gson; each constant maps to the
 * uppercase string in its SerializedName, and an unknown string yields null. Steps cover prompting
 * for a phone number, SMS code, robocall code or username and password, validating each,
 * registering, and the authenticated end state.
 */
package taxi.tap30.passenger.feature.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthenticationStepKeyDto {
    /**
     * The Java name differs from the wire name, so only FAST_FORWARD in JSON maps here, and
     * renaming this constant leaves the JSON unchanged.
     */
    @SerializedName("FAST_FORWARD")
    FastForward,
    @SerializedName("START")
    START,
    @SerializedName("PROMPT_FOR_PHONE_NUMBER")
    PROMPT_FOR_PHONE_NUMBER,
    @SerializedName("USE_EXISTING_SESSION")
    USE_EXISTING_SESSION,
    @SerializedName("PROMPT_FOR_SMS_CODE")
    PROMPT_FOR_SMS_CODE,
    @SerializedName("PROMPT_FOR_ROBOCALL_CODE")
    PROMPT_FOR_ROBOCALL_CODE,
    @SerializedName("PROMPT_FOR_USERPASS")
    PROMPT_FOR_USERPASS,
    @SerializedName("VALIDATE_SMS_CODE")
    VALIDATE_SMS_CODE,
    @SerializedName("VALIDATE_ROBOCALL_CODE")
    VALIDATE_ROBOCALL_CODE,
    @SerializedName("VALIDATE_USERPASS")
    VALIDATE_USERPASS,
    @SerializedName("PROMPT_FOR_REGISTRATION")
    PROMPT_FOR_REGISTRATION,
    @SerializedName("REGISTER")
    REGISTER,
    @SerializedName("AUTHENTICATED")
    AUTHENTICATED;

    public static EnumEntries<AuthenticationStepKeyDto> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
