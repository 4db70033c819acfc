/*
 * Shows MockGroup rules in a RecyclerView and reports taps. The adapter owns a private list that
 * updateRules replaces wholesale. Each bound row shows the group's name and sends a click on its
 * result view to onRuleSelected with that row's group.
 */
package app.rules

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.connection.state.MockGroup
import com.zalrerex.midera.R

class RuleAdapter(
    val onRuleSelected: (MockGroup) -> Unit
) : RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {
    private val rules = mutableListOf<MockGroup>()

    override fun getItemCount(): Int {
        return rules.count()
    }

    fun updateRules(rules: List<MockGroup>) {
        // Clearing and refilling the owned list means later edits to the caller's list don't
        // change what is displayed.
        this.rules.clear()
        this.rules.addAll(rules)

        // A full refresh: every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.bind(rules[position], onRuleSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return RuleViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.midera_group_item , parent, false
        ))
    }

    class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(rule: MockGroup, onSelected: (MockGroup) -> Unit) {
            // Both lookups use !!, so the layout must contain title and midera_result_view or
            // binding throws.
            itemView.findViewById<TextView>(R.id.title)!!.text = rule.name
            itemView.findViewById<View>(R.id.midera_result_view)!!
                .setOnClickListener { onSelected(rule) }
        }

    }
}
