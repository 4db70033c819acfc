/*
 * Shows a list of rules in a RecyclerView. updateRules replaces the whole backing list and redraws
 * every row, and onCreateViewHolder inflates one row layout per holder. Each RuleViewHolder fills
 * in a title and a summary line and passes clicks to the callback given to the adapter.
 */
package midera.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.connection.state.MideraRuleInternal
import com.zalrerex.midera.R

class RuleAdapter(val onRuleSelected: (MideraRuleInternal) -> Unit) : RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {
    private val rules: MutableList<MideraRuleInternal> = mutableListOf()

    override fun getItemCount(): Int = rules.size

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not appear until the next call. notifyDataSetChanged rebinds every row with no diffing.
     */
    fun updateRules(rules: List<MideraRuleInternal>) {
        this.rules.clear()
        this.rules.addAll(rules)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.bind(rules[position], onRuleSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val inflate = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.midera_request_item, parent, false)

        return RuleViewHolder(inflate)
    }


    class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(rule: MideraRuleInternal, onSelected: (MideraRuleInternal) -> Unit) {
            // !! throws if the row layout lacks the expected view id.
            itemView.findViewById<TextView>(R.id.title)!!.text = rule.title
            itemView.findViewById<TextView>(R.id.description)!!.text =
                "Enabled: ${rule.enabled}, ${rule.matchers.size} matchers ,${rule.responses.size} responses"

            // The listener is set on each bind and replaces the previous one, so a recycled row
            // reports the rule it currently shows.
            itemView.findViewById<View>(R.id.midera_result_view)!!.apply {
                setOnClickListener {
                    onSelected(rule)
                }
            }
        }
    }
}
