package app.enums;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A list of the entries of an enum type.
 *
 * @param <E> The enum type.
 */
public interface EnumEntries<E extends Enum<E>> extends List<E>, KMappedMarker {
}
