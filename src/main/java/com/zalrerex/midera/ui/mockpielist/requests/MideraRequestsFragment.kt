/*
 * Shows the matched requests and a mocking switch, and opens the detail and rule screens through
 * the host activity. onViewCreated builds the adapter and list before onActivityCreated observes
 * the shared view model. Request lists feed the adapter and the empty-state view, and
 * MockingToggled events move the switch. User flips of the switch go to MideraManager, and
 * programmatic changes are kept out of that path.
 */
package com.zalrerex.midera.ui.mockpielist.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrerex.midera.R
import app.midera.MideraManager
import midera.MideraNavigator
import midera.requestlist.RequestsAdapter
import midera.requestlist.RequestsViewModel
import app.connection.state.MockingToggle

class MideraRequestsFragment : Fragment() {
    private lateinit var viewModel: RequestsViewModel
    private lateinit var adapter: RequestsAdapter

    companion object {
        /**
         * Takes no arguments, so no bundle is set.
         */
        fun newInstance(): MideraRequestsFragment {
            return MideraRequestsFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs after onViewCreated, so the lateinit adapter is already set when the observers use
        // it.
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every fragment in the same activity gets the same view model
        // instance; throws if the fragment is detached.
        viewModel = ViewModelProvider(activity!!)[RequestsViewModel::class.java]

        viewModel.requests.observe(viewLifecycleOwner) {
            // Null lists are skipped, so the adapter keeps its last contents.
            if (it == null) {
                return@observe
            }

            adapter.updateResults(it)

            // An empty list shows the no-requests layout and a non-empty one hides it.
            view?.findViewById<View>(R.id.no_requests_layout)
                ?.visibility = if (it.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is MockingToggle.MockingToggled -> {

                    // The switch is disabled during the programmatic update so its listener, which
                    // checks isEnabled, does not write the value back to MideraManager.
                    view?.findViewById<Switch>(R.id.midera_enabled)?.also { switch ->
                        switch.isEnabled = false
                        switch.isChecked = it.isEnabled
                        switch.isEnabled = true
                    }
                }
                else -> Unit
            }
        }

        // The initial state comes from the view model; the listener is attached afterwards, so
        // this first assignment is never forwarded.
        view?.findViewById<Switch>(R.id.midera_enabled)?.also { mockingSwitch ->

            mockingSwitch.isChecked = viewModel.isMockingEnabled()
            mockingSwitch.setOnCheckedChangeListener { switch, isChecked ->

                if (switch.isEnabled) {
                    MideraManager.setMockingEnabled(mockingSwitch.context, isChecked)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.midera_list_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tapped request opens its response selection through the host activity. The host must
        // implement MideraNavigator.
        adapter = RequestsAdapter { model ->

            val navigator = activity as MideraNavigator

            navigator.navigateToResponseSelection(
                model.requestId,
                model.results,
                model.defaultResponses
            )
        }

        // Throws if the layout lacks the recycler view; a vertical linear layout is used.
        view.findViewById<RecyclerView>(R.id.matched_requests_recyclerview)!!
            .also { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(view.context)
                recyclerView.adapter = adapter
            }

        // Opens the group list through the host navigator, with the same cast requirement as the
        // adapter callback.
        view.findViewById<Button>(R.id.edit_rules_btn)!!.setOnClickListener {
            (activity as MideraNavigator).navigateToGroupList()
        }
    }
}
