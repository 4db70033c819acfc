/*
 * Lists the distinct groups found in the shared rules and opens a group's rule list when one is
 * tapped. The adapter is built in onViewCreated, and the rules observer is attached in
 * onActivityCreated, which runs later, so every callback finds the adapter ready. The observer is
 * tied to the view lifecycle and stops with the view.
 */
package com.zalrerex.midera.ui.mockpielist.rules.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.connection.state.MideraRuleInternal
import app.rules.RuleAdapter
import com.zalrerex.midera.R
import midera.MideraNavigator
import midera.rules.MideraRulesViewModel

internal class MideraGroupListFragment : Fragment() {

    lateinit var viewModel: MideraRulesViewModel

    lateinit var ruleAdapter: RuleAdapter
    companion object {
        fun newInstance(): MideraGroupListFragment {
            return MideraGroupListFragment()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(activity!!).get(MideraRulesViewModel::class.java)
        viewModel.rules.observe(viewLifecycleOwner, ::onGroupsChanged)
    }

    private fun onGroupsChanged(rules: List<MideraRuleInternal>?) {
        // A null list is skipped, leaving the previous groups on screen.
        if (rules == null) {
            return
        }
        // groupBy keeps first-seen order, so rules in groups A, B, A give the keys A then B, and
        // each group appears once.
        val orderedGroups = rules.groupBy { it.group }

        ruleAdapter.updateRules(orderedGroups.keys.toList())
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
        ruleAdapter = RuleAdapter { group ->
            (activity as MideraNavigator).navigateToRuleList(group)
        }
        recyclerView.adapter = ruleAdapter
    }
}
