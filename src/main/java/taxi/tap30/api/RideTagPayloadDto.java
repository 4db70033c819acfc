/*
 * Immutable holder of one prebooking id, which Gson reads and writes under the JSON key
 * preBookingId rather than the field name.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

public final class RideTagPayloadDto {

    @SerializedName(value = "preBookingId")
    private final String preBookId;

    public RideTagPayloadDto(
            String preBookId
    ) {
        this.preBookId = preBookId;
    }

    public final String getPreBookId() {
        return preBookId;
    }
}
