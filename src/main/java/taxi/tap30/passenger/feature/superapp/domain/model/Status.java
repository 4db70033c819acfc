/*
 * Lists the three statuses read from JSON, where Gson matches upper-case strings such as
 * "INACTIVE" to mixed-case constants such as Inactive through the annotations, not through the
 * Java names.
 */
package taxi.tap30.passenger.feature.superapp.domain.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
   @SerializedName("ACTIVE")
   Active,
   @SerializedName("INACTIVE")
   Inactive,
   @SerializedName("PROMOTED")
   Promoted;

   private static final EnumEntries $ENTRIES;

   static {
      Status[] entries = values();
      $ENTRIES = EnumEntriesKt.enumEntries(entries);
   }

   public static EnumEntries<Status> getEntries() {
      return $ENTRIES;
   }
}
