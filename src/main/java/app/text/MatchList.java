package app.text;

import java.util.Collection;

import coroutines.element.MutableMarker;

/**
 * [kt] public interface MatchList : Collection<MatchGroup>
 */
public interface MatchList extends Collection<MatchGroup>, MutableMarker {
    /**
     * [kt] abstract operator fun get (index: Int) : MatchGroup
     */
    public abstract MatchGroup get(int index);

}
