/*
 * Hosts the Midera screens in one container and implements MideraNavigator by stacking fragments
 * there. A first creation shows the requests fragment with replace. Each later navigation adds a
 * fragment on top and puts it on the back stack, so back pops the screens one at a time.
 * navigateBackToList closes the whole activity instead.
 */
package com.zalrerex.midera.ui.mockpielist

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalrerex.midera.R
import com.zalrerex.midera.model.MideraResponse
import com.zalrerex.midera.ui.mockpielist.requests.MideraRequestsFragment
import com.zalrerex.midera.ui.mockpielist.requests.selection.MideraDetailFragment
import com.zalrerex.midera.ui.mockpielist.rules.detail.MideraRuleUpdateFragment
import com.zalrerex.midera.ui.mockpielist.rules.group.MideraGroupListFragment
import com.zalrerex.midera.ui.mockpielist.rules.list.MideraRuleListFragment
import midera.MideraNavigator
import app.connection.state.MatchedResults
import app.connection.state.MideraRuleInternal
import app.connection.state.MockGroup

/**
 * [AppCompatActivity] that displays the available Midera mocks.
 */
class MideraActivity : AppCompatActivity(),
    MideraNavigator {

    override fun navigateBack() {
        // Pops the top fragment if the back stack has one, otherwise closes the activity.
        onBackPressed()
    }

    override fun navigateBackToList() {
        // Closes the activity with every stacked fragment, whatever the back stack holds.
        finish()
    }

    override fun navigateToGroupList() {
        // add keeps the fragment below in place under the new one, and addToBackStack lets back
        // remove it again.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.midera_activity_root,
                MideraGroupListFragment.newInstance(), "MideraGroupListFragment"

            )
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            ).addToBackStack(null)
            .commit()
    }

    override fun navigateToResponseSelection(
        requestId: Int,
        matchedResults: MatchedResults,
        defaultResponses: List<MideraResponse>
    ) {
        // The request id, matched results and default responses go straight into the detail
        // fragment's factory.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.midera_activity_root,
                MideraDetailFragment.newInstance(requestId, matchedResults, defaultResponses),
                "MideraResponseFragment"
            )
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            ).addToBackStack(null)
            .commit()
    }

    override fun navigateToRuleEdit(rule: MideraRuleInternal) {
        // Opens the edit screen for the given rule on top of the current fragment.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.midera_activity_root,
                MideraRuleUpdateFragment.newInstance(rule),
                "MideraEditRuleFragment"
            )
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            ).addToBackStack(null)
            .commit()
    }

    override fun navigateToRuleList(group: MockGroup) {
        // Opens the rule list for the given group; the tag differs from the one used for the group
        // list.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.midera_activity_root, MideraRuleListFragment.newInstance(group),
                "MideraRuleListFragment"
            )
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            ).addToBackStack(null)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fixed title string, not a resource.
        title = "Midera!"

        setContentView(R.layout.activity_midera)

        // On recreation the fragment manager restores the existing fragments, so the first
        // fragment is created only when there is no saved state, which avoids stacking a
        // duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.midera_activity_root, MideraRequestsFragment.newInstance(),
                    "MideraListFragment"
                )
                .commit()
        }
    }
}
