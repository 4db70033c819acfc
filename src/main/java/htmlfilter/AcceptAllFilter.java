/*
 * Accepts every node, including null, by always returning true.
 */
package htmlfilter;

import org.htmlcleaner.TagNode;

public class AcceptAllFilter implements NodeFilter {
    @Override
    public boolean satisfy(TagNode node) {
        return true;
    }
}
