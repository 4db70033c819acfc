package app.text;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import app.range.IntRange2;

/**
 * [kt] public final class RegexMatchersKt 
 */
public final class RegexMatchersKt {
    /**
     * [kt] fun Matcher.findAt (index: Int, text: CharSequence) : RegexMatch?
     */
    public static final RegexMatch findAt(Matcher matcher, int index, CharSequence text) {
        // Matcher.find(int) resets the matcher and searches from index; an index below zero or
        // past the text length throws IndexOutOfBoundsException. No match gives null.
        return !matcher.find(index) ? null : new RegexMatchImpl(matcher, text);
    }

    /**
     * [kt] fun Matcher.matchEntire (text: CharSequence) : RegexMatch?
     */
    public static final RegexMatch matchEntire(Matcher matcher, CharSequence text) {
        // matches() succeeds only when the whole input matches, not a prefix or a substring.
        return !matcher.matches() ? null : new RegexMatchImpl(matcher, text);
    }

    /**
     * [kt] fun MatchResult.rangeOf () : IntRange2
     */
    public static final IntRange2 rangeOf(MatchResult result) {
        // result.end() is already one past the last matched char, so for "abc" matched at 2..5 the
        // range covers 2, 3 and 4.
        return f40.t.until(result.start(), result.end());
    }

    /**
     * [kt] fun MatchResult.groupRange (groupIndex: Int) : IntRange2
     */
    public static final IntRange2 groupRange(MatchResult result, int groupIndex) {
        // A group that took no part in the match reports -1 for both start and end. An index above
        // the group count throws.
        return f40.t.until(result.start(groupIndex), result.end(groupIndex));
    }

    /**
     * [kt] fun Iterable<BitFlagged>.combineValues () : Int
     */
    public static final int combineValues(Iterable<? extends BitFlagged> flags) {
        // An empty iterable gives 0. OR-ing means duplicates add nothing: values 1, 2 and 2
        // combine to 3.
        int combined = 0;

        for (BitFlagged it : flags) {
            combined |= it.getValue();
        }

        return combined;
    }

}
