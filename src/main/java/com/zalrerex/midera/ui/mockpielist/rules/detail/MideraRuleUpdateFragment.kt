/*
 * Shows one rule for editing: an enabled switch, a clear-default button and a list of the rule's
 * matched responses, where tapping an entry makes it the default. The rule arrives serialized in
 * the fragment arguments and is kept in the rule field, which each edit replaces with a copy.
 * Every edit goes through updateRule, which refreshes the adapter and, once the activity-scoped
 * view model exists, passes the copy to it. Choosing or clearing a default also returns through
 * the hosting navigator.
 */
package com.zalrerex.midera.ui.mockpielist.rules.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.connection.state.MideraRuleInternal
import com.zalrerex.midera.R
import midera.MideraNavigator
import midera.rules.MideraRulesViewModel
import mockruleresponses.MideraRequestAdapter

internal class MideraRuleUpdateFragment : Fragment() {

    lateinit var viewModel: MideraRulesViewModel

    lateinit var ruleAdapter: MideraRequestAdapter

    lateinit var rule: MideraRuleInternal

    companion object {
        /**
         * Stores the rule under the "rule" key that onCreate reads back, so the fragment can be
         * rebuilt from its arguments alone.
         */
        fun newInstance(rule: MideraRuleInternal): MideraRuleUpdateFragment {
            val fragment = MideraRuleUpdateFragment()

            val args = Bundle()
            args.putSerializable("rule", rule)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this is the same instance the list fragments in that activity
        // obtain.
        viewModel = ViewModelProvider(activity!!).get(MideraRulesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments!!
        rule = args.getSerializable("rule") as MideraRuleInternal
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.midera_rule_update_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ruleEnabledToggle: Switch = view.findViewById(R.id.rule_enabled_toggle)!!
        // Set before the listener is attached, so showing the initial state does not trigger an
        // update.
        ruleEnabledToggle.isChecked = rule.enabled
        ruleEnabledToggle.setOnCheckedChangeListener { _, isChecked ->
            updateRule(rule.copy(enabled = isChecked))
        }

        val clearDefaultButton: View = view.findViewById(R.id.button_clear_default)!!
        clearDefaultButton.setOnClickListener { clearDefaults(it) }

        val recyclerView: RecyclerView = view.findViewById(R.id.matched_results_recyclerview)!!
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        // The callback receives the tapped position, stores it as the default, then leaves the
        // screen.
        ruleAdapter = MideraRequestAdapter { position ->
            updateRule(rule.copy(defaultResponsePosition = position))
            navigateBack()
            Toast.makeText(recyclerView.context, "Default set", Toast.LENGTH_SHORT).show()
        }
        recyclerView.adapter = ruleAdapter
        // Fills the list from the argument rule; this runs before onActivityCreated, so only the
        // adapter is updated here.
        updateRule(rule)
    }

    private fun clearDefaults(view: View) {
        // The copy carries -1 in place of a response position.
        updateRule(rule.copy(defaultResponsePosition = -1))
        navigateBack()
        Toast.makeText(view.context, "Defaults cleared", Toast.LENGTH_SHORT).show()
    }

    private fun navigateBack() {
        (activity as? MideraNavigator)?.navigateBack()
    }

    /**
     * Uses ruleAdapter, so it must not run before onViewCreated has built it.
     */
    fun updateRule(rule: MideraRuleInternal) {
        this.rule = rule
        // The view model is only available once the activity has been created
        if (::viewModel.isInitialized) {
            viewModel.updateRule(rule)
        }
        ruleAdapter.updateRules(rule)
    }
}
