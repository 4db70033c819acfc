/*
 * Four origins for loaded image data: memory cache, memory, disk and network.
 */
package image.decode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataSource {
  MEMORY_CACHE,
  MEMORY,
  DISK,
  NETWORK;

  private static final EnumEntries<DataSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<DataSource> getEntries() {
    return $ENTRIES;
  }
}
