package app.tagfilter;

import org.htmlcleaner.TagNode;

/**
 * Every tag node satisfies this condition.
 */
public class AlwaysTrueCondition implements TagNodeCondition {

    @Override
    public boolean satisfy(TagNode tagNode) {
        // Accepts null too, since the argument is never read.
        return true;
    }
}
