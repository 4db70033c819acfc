/*
 * Matches nodes that carry a named attribute, whatever its value.
 */
package htmlfilter;

import org.htmlcleaner.TagNode;

public class AttributeExistsFilter implements NodeFilter {

    public String attributeName;

    public AttributeExistsFilter(String attributeName) {
        this.attributeName = attributeName;
    }

    @Override
    public boolean satisfy(TagNode node) {
        // A null node never matches. The name is lower-cased before lookup, so a filter built with
        // "HREF" finds a key stored as "href".
        if (node == null)
            return false;
        else
            return node.getAttributes().containsKey(attributeName.toLowerCase());
    }
}
