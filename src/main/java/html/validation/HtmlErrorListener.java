/*
 * Callbacks raised while HTML tag nodes are checked. Each receives the affected node. Three of the
 * methods also get a condition-matched flag and an HtmlErrorType, and one gets the matching
 * condition instead.
 */
package html.validation;

import app.tagfilter.TagNodeCondition;

import org.htmlcleaner.TagNode;

public interface HtmlErrorListener {

    void fireUserDefinedModification(boolean isConditionMatched, TagNode tagNode, HtmlErrorType type);
    void fireConditionModification(TagNodeCondition tagNodeCondition, TagNode tagNode);
    void fireHtmlError(boolean isConditionMatched, TagNode tagNode, HtmlErrorType type);
    void fireUglyHtml(boolean isConditionMatched, TagNode tagNode, HtmlErrorType type);

}
