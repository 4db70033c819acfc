/*
 * Matches nodes whose named attribute equals a fixed value, compared either exactly or ignoring
 * case.
 */
package htmlfilter;

import org.htmlcleaner.TagNode;

public class AttributeValueFilter implements NodeFilter {

    public String attributeName;
    public String attributeValue;
    public boolean caseSensitive;

    public AttributeValueFilter(String attributeName, String attributeValue, boolean caseSensitive) {
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.caseSensitive = caseSensitive;
    }

    @Override
    public boolean satisfy(TagNode node) {
        // A null node, name or value yields false. A missing attribute also yields false, because
        // String.equals and equalsIgnoreCase both return false for a null argument. With
        // caseSensitive false, the value "Main" matches an attribute value of "main".
        if (node == null || attributeName == null || attributeValue == null)
            return false;
        else
            return caseSensitive ?
                    attributeValue.equals(node.getAttributeByName(attributeName)) :
                    attributeValue.equalsIgnoreCase(node.getAttributeByName(attributeName));
    }
}
