package app.tagfilter;

import org.htmlcleaner.TagNode;

/**
 * Used for accepting or rejecting a tag node.
 */
public interface TagNodeCondition {
    /**
     * Return true to accept the node. Implementations differ on how they handle null.
     */
    public boolean satisfy(TagNode tagNode);
}
