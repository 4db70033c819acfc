/*
 * Navigation contract for moving between rule groups, rule lists, a rule editor and response
 * selection, and for going back. Each implementation decides how every destination is shown.
 */
package midera;

import com.zalrerex.midera.model.MideraResponse;

import java.util.List;

import app.connection.state.MatchedResults;
import app.connection.state.MideraRuleInternal;

public interface MideraNavigator {
    void navigateToRuleList_Z8fjIUk(String groupId);
    void navigateToRuleEdit(MideraRuleInternal rule);
    void navigateToGroupList();
    void navigateToResponseSelection(int requestHash, MatchedResults rule, List<MideraResponse> domainModels);
    void navigateBackToList();

    void navigateBack();
}
