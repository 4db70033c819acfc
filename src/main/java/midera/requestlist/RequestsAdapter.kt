/*
 * Shows intercepted requests in a RecyclerView, one row per request, with the request URL as the
 * title and the body text as the description, and passes a tapped row's request to the constructor
 * callback. The caller swaps in the whole list through updateResults, which redraws every row. Row
 * ids come from each request's requestId, so ids must be unique within one list.
 */
package midera.requestlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrerex.midera.R
import midera.request.MideraRequest
import okio.Buffer

class RequestsAdapter(val onRequestSelected: (MideraRequest) -> Unit) :
        RecyclerView.Adapter<RequestsAdapter.RequestViewHolder>() {
    private val requests = mutableListOf<MideraRequest>()

    /**
     * Replaces the contents instead of merging them, so passing an empty list clears the view.
     */
    fun updateResults(newList: List<MideraRequest>) {
        requests.clear()
        requests.addAll(newList)
        notifyDataSetChanged()
    }

    init {
        // Set in init so stable ids are fixed before any RecyclerView observes the adapter, which
        // RecyclerView requires.
        setHasStableIds(true)
    }

    override fun getItemCount() = requests.size

    override fun getItemId(position: Int): Long {
        // Two requests with the same requestId would share an id and confuse RecyclerView's item
        // tracking.
        return requests[position].requestId.toLong()
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        holder.bind(requests[position], onRequestSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.midera_request_item, parent, false)
        return RequestViewHolder(itemView)
    }

    class RequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(request: MideraRequest, onResultSelected: (MideraRequest) -> Unit) {
            itemView.findViewById<TextView>(R.id.title)!!.text = request.request.url.toString()
            // The request body, if any, is shown as the description
            val buffer = Buffer()
            // writeTo copies the body into the buffer; with a null body the buffer stays empty and
            // the description becomes an empty string.
            request.request.body?.writeTo(buffer)
            itemView.findViewById<TextView>(R.id.description)!!.text = buffer.readUtf8()
            itemView.findViewById<View>(R.id.midera_result_view)!!.setOnClickListener {
                onResultSelected(request)
            }
        }
    }
}
