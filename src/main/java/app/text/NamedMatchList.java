package app.text;

import kotlin.text.MatchGroup;

/**
 * [kt] public interface NamedMatchList : MatchList
 */
public interface NamedMatchList extends MatchList {
    /**
     * [kt] override operator fun get (index: Int) : MatchGroup
     */
    @Override
    public abstract MatchGroup get(int index);

    /**
     * [kt] abstract operator fun get (name: String) : MatchGroup
     */
    public abstract MatchGroup get(String name);

}
