package taxi.tap30.passenger.domain.entity;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

public enum VehicleType {
    /**
     * Gson reads and writes these exact strings, so renaming a constant alone keeps the wire
     * value.
     */
    @SerializedName("MOTORCYCLE")
    MOTORCYCLE,
    @SerializedName("CAR")
    CAR;

    public static a_2<VehicleType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
