/*
 * Matches tag nodes that carry a named attribute, whatever its value; a null node never matches.
 */
package app.tagfilter;

import org.htmlcleaner.TagNode;

/**
 * Checking if one tag node has specified attribute,
 */
public class AttributeNameCondition implements TagNodeCondition {

    public String attributeName;

    public AttributeNameCondition(String attributeName) {
        this.attributeName = attributeName;
    }

    @Override
    public boolean satisfy(TagNode tagNode) {
        if (tagNode == null) {
            return false;
        }
        // The name is lower-cased before lookup, so "HREF" finds a stored "href" key.
        return tagNode.getAttributes().containsKey(this.attributeName.toLowerCase());
    }
}
