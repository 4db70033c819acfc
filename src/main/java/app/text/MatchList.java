package app.text;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.MatchGroup;

/**
 * [kt] public interface MatchList : Collection<MatchGroup>
 */
public interface MatchList extends Collection<MatchGroup>, KMappedMarker {
    /**
     * [kt] abstract operator fun get (index: Int) : MatchGroup
     */
    public abstract MatchGroup get(int index);

}
