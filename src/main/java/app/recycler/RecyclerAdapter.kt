/*
 * Drives a RecyclerView from a list of RecyclerItem values. Each item's itemType picks the
 * RecyclerViewBinder that supplies its layout and binding callback. getItemViewType reports the
 * type, onCreateViewHolder inflates the matching binder's layout, and the holder keeps that binder
 * to fill its view on every bind. update swaps the whole list and asks for a full redraw.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class RecyclerAdapter<ITEM>(
    binderTypes: List<RecyclerViewBinder<in ITEM>>,
) : RecyclerView.Adapter<RecyclerAdapter.BinderViewHolder<ITEM>>() {

    constructor (vararg binder: RecyclerViewBinder<in ITEM>) : this(binder.toList())

    @Suppress("UNCHECKED_CAST")
    open val binderTypes: List<RecyclerViewBinder<ITEM>> = binderTypes as List<RecyclerViewBinder<ITEM>>

    val items: MutableList<RecyclerItem<ITEM>> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType

    /**
     * Replaces all items with [newList] and refreshes the whole list.
     */
    open fun update(newList: List<RecyclerItem<ITEM>>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BinderViewHolder<ITEM>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BinderViewHolder<ITEM> {
        // first throws NoSuchElementException when no binder has this type. When several share a
        // type, the earliest in binderTypes wins.
        val viewBinder = binderTypes.first {
            it.itemType == viewType
        }
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(viewBinder.layoutId, parent, false)
        return BinderViewHolder(view, viewBinder)
    }

    class BinderViewHolder<ITEM> constructor(
        itemView: View,
        binder: RecyclerViewBinder<in ITEM>,
    ) : RecyclerView.ViewHolder(itemView) {

        @Suppress("UNCHECKED_CAST")
        val binder: RecyclerViewBinder<ITEM> = binder as RecyclerViewBinder<ITEM>

        fun bind(item: RecyclerItem<ITEM>) {
            binder.viewHolderAction(itemView, item.item)
        }
    }
}
