/*
 * Matches nodes by element name, ignoring case, so a filter for "DIV" accepts a div node; a null
 * node never matches.
 */
package htmlfilter;

import org.htmlcleaner.TagNode;

public class TagNameFilter implements NodeFilter {

    public String tagName;

    public TagNameFilter(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public boolean satisfy(TagNode node) {
        if (node == null)
            return false;
        else
            return node.getName().equalsIgnoreCase(tagName);
    }
}
