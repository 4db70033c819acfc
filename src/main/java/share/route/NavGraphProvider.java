/*
 * Lets an implementer add its destinations to the NavGraphBuilder it is given.
 */
package share.route;

import androidx.navigation.NavGraphBuilder;

public interface NavGraphProvider {
    void navGraph(NavGraphBuilder builder);
}
