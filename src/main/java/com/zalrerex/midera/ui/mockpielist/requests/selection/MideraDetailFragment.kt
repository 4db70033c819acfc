/*
 * Shows the candidate responses for a single request and records the user's choice. newInstance
 * packs the request id, the matched results and the default responses into the arguments Bundle,
 * and the lazy properties read them back on first use. onViewCreated attaches a
 * MideraResponseAdapter with two callbacks. One passes the chosen response to
 * viewModel.selectResponseForRequest and the other calls viewModel.bypassRequest, both with
 * requestId. Each then asks the host activity to return to the list, but only if that activity
 * implements MideraNavigator.
 */
package com.zalrerex.midera.ui.mockpielist.requests.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.connection.state.MatchedResults
import midera.MideraNavigator
import com.zalrerex.midera.R
import com.zalrerex.midera.model.MideraResponse
import midera.requestlist.RequestsViewModel
import java.io.Serializable

class MideraDetailFragment : Fragment() {

    /**
     * Wraps the list so it can go into the arguments Bundle through putSerializable. Serializing
     * it also requires each MideraResponse to be serializable.
     */
    data class DefaultResponseHolder(val defaultResponses: List<MideraResponse>) : Serializable

    /**
     * Lazy, so the Bundle is read only after newInstance has set the arguments; a fragment built
     * without arguments throws on first access. A missing key yields 0 from getInt.
     */
    private val requestId by lazy {
        arguments!!.getInt("requestId")
    }

    private val matchedResults by lazy {
        arguments!!.getSerializable("matchedResults") as MatchedResults
    }

    /**
     * Keeps the holder rather than unwrapping it, because the adapter takes a
     * DefaultResponseHolder. A missing key makes the cast throw.
     */
    private val defaultResponses by lazy {
        (arguments!!.getSerializable("defaultResponses") as DefaultResponseHolder)
    }

    private lateinit var viewModel: RequestsViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this fragment gets the same RequestsViewModel instance as
        // anything else that asks the same activity's provider.
        viewModel = ViewModelProvider(activity!!).get(RequestsViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.midera_detail_fragment, container, false)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val result = view.findViewById<RecyclerView>(R.id.matched_results_recyclerview)!!
        result.layoutManager = LinearLayoutManager(view.context)
        // The lambdas read viewModel only when clicked, so they do not depend on onActivityCreated
        // having run before this method.
        result.adapter = MideraResponseAdapter(
                matchedResults, defaultResponses, {
            viewModel.selectResponseForRequest(requestId, it)
            (activity as? MideraNavigator)?.navigateBackToList()
        }, {
            viewModel.bypassRequest(requestId)
            (activity as? MideraNavigator)?.navigateBackToList()
        }
        )
    }


    companion object {
        fun newInstance(
                requestId: Int,
                matchedResults: MatchedResults,
                defaultResponses: List<MideraResponse>
        ): MideraDetailFragment {
            val fragment = MideraDetailFragment()
            fragment.arguments = Bundle().apply {
                // These keys must match the ones read by the lazy properties above.
                putInt("requestId", requestId)
                putSerializable("matchedResults", matchedResults)
                putSerializable("defaultResponses", DefaultResponseHolder(defaultResponses))
            }
            return fragment
        }
    }
}
