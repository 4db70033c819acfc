/*
 * Shows the rules of one group, chosen by the name stored in the arguments, and opens a rule's
 * editor when it is tapped. Like the group list, it builds its adapter in onViewCreated and starts
 * observing the activity-scoped rules in onActivityCreated, filtering the whole list again on
 * every change.
 */
package com.zalrerex.midera.ui.mockpielist.rules.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.connection.state.MockGroup
import app.connection.state.MideraRuleInternal
import com.zalrerex.midera.R
import midera.MideraNavigator
import midera.rules.MideraRulesViewModel
import midera.ui.RuleAdapter

internal class MideraRuleListFragment : Fragment() {
    lateinit var viewModel: MideraRulesViewModel

    /**
     * Read lazily on first use; it matches the key written by newInstance and holds only the
     * group's name.
     */
    val groupName: String by lazy { arguments!!.getString("group")!! }

    lateinit var ruleAdapter: RuleAdapter

    companion object {

        fun newInstance(
            group: MockGroup,
        ): MideraRuleListFragment {
            val fragment = MideraRuleListFragment()
            val args = Bundle()
            args.putString("group", group.name)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(activity!!).get(MideraRulesViewModel::class.java)
        viewModel.rules.observe(viewLifecycleOwner, ::onRulesChanged)
    }

    private fun onRulesChanged(rules: List<MideraRuleInternal>?) {
        // A null list is ignored and the rules already shown stay.
        if (rules == null) {
            return
        }
        // Groups are matched by name only, so for rules r1 in A, r2 in B and r3 in A, the fragment
        // for A shows r1 then r3.
        val orderedGroups = rules.groupBy { it.group.name }

        // A group with no rules left has no entry, so the list is shown empty.
        ruleAdapter.updateRules(orderedGroups[groupName].orEmpty().toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.midera_rule_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = view.findViewById(R.id.rules_list_recyclerview)!!
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        ruleAdapter = RuleAdapter { rule ->
            (activity as MideraNavigator).navigateToRuleEdit(rule)
        }
        recyclerView.adapter = ruleAdapter
    }
}
