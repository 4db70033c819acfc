/*
 * Matches tag nodes whose named attribute equals an expected value, compared exactly or ignoring
 * case depending on caseSensitive. A null node, name or expected value never matches, and because
 * the expected value sits on the left of equals, a null lookup result gives false rather than
 * throwing.
 */
package app.tagfilter;

import org.htmlcleaner.TagNode;

/**
 * Checking if one tag node has specified attribute-value pair,
 */
public class AttributeValueCondition implements TagNodeCondition {

    public String attributeName;
    public String attributeValue;
    public boolean caseSensitive;

    public AttributeValueCondition(String attributeName, String attributeValue,
                                   boolean caseSensitive) {
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.caseSensitive = caseSensitive;
    }

    @Override
    public boolean satisfy(TagNode tagNode) {
        if (tagNode == null || this.attributeName == null || this.attributeValue == null) {
            return false;
        }

        if (this.caseSensitive) {
            return this.attributeValue.equals(tagNode.getAttributeByName(this.attributeName));
        } else {
            // Here an expected "Main" also matches a stored "MAIN".
            return this.attributeValue.equalsIgnoreCase(tagNode.getAttributeByName(this.attributeName));
        }
    }

}
