/*
 * Matches tag nodes whose name equals tagName ignoring case, so "DIV" matches "div"; a null node
 * never matches, nor does a null tagName, since equalsIgnoreCase(null) is false.
 */
package app.tagfilter;

import org.htmlcleaner.TagNode;

/**
 * Checking for the name of the tag node.
 */
public class TagNameCondition implements TagNodeCondition {

    public String tagName;

    public TagNameCondition(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public boolean satisfy(TagNode tagNode) {
        if (tagNode == null) {
            return false;
        }

        return tagNode.getName().equalsIgnoreCase(this.tagName);
    }

}
