/*
 * A single predicate over htmlcleaner TagNode values, implemented by each filter in this package
 * to select nodes.
 */
package htmlfilter;

import org.htmlcleaner.TagNode;

public interface NodeFilter {
    /**
     * Checks whether the specified HTML node object satisfies some condition 
     * that is testable from inside of it.
     * @return true if the condition is satisfied for the node, false otherwise
     */
    boolean satisfy(TagNode node);
}
