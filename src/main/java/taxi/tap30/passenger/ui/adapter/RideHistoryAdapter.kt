/*
 * Feeds a RecyclerView with a passenger's past rides, optionally led by a ticketing button row
 * (TicketingMode) or by a prebooked ride card plus a second row, and followed by a loading row or
 * an empty-history placeholder. Three mutable properties, rideViewModel, prebook and isLoading,
 * define the row layout, and each setter forces a full rebind. getItemCount, getItemViewType and
 * the position offsets in onBindViewHolder and the click handler all assume the same layout, so a
 * change to one must be mirrored in the others. Row clicks go out through RideHistoryListener.
 */
package taxi.tap30.passenger.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import java.util.Locale

import app.common.core.util.ContextUtils
import app.common.core.util.view.ViewClickUtils
import app.common.main.time.toLocaleFormat
import app.common.main.ui.drawable.SolidColorDrawable
import app.common.main.locale.LayoutDirectionUtil
import app.common.main.history.RideViewModel

import taxi.tap30.core.ui.SmartButton
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.feature.ride.cancellation.CancelRideLoadableButton

/**
 * context is used for every inflation and for drawables, colors, strings and reserved-time
 * formatting; listener is passed into holders that forward clicks.
 */
class RideHistoryAdapter(
    val context: Context,
    private val listener: RideHistoryListener,
    private val source: HistorySource
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each setter calls notifyDataSetChanged because the item count and the type of every position
     * depend on these values.
     */
    var rideViewModel: RideViewModel? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var prebook: PreBook? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Starts true, so with no data yet and no prebook the count is 1 and position 0 resolves to
     * TYPE_LOADING.
     */
    var isLoading: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * In TicketingMode the count is 1 button row + rides + loading, and prebook and the empty row
     * are not counted. Otherwise it is rides + loading + empty (only when no rides and not
     * loading) + 2 when a prebook exists. Example: NoneMode, 3 rides, prebook set, loading gives
     * 3+1+0+2 = 6.
     */
    override fun getItemCount(): Int {
        return when {
            source is HistorySource.TicketingMode -> {
                1 +
                    // ticket button item
                    (rideViewModel?.history?.size ?: 0) +
                    // default item count
                    (if (isLoading) 1 else 0)
                // loading
            }
            else -> {
                (rideViewModel?.history?.size ?: 0) +
                    // default item count
                    (if (isLoading) 1 else 0) +
                    //loading
                    (if (rideViewModel?.history.isNullOrEmpty() && !isLoading) 1 else 0) +
                    // empty
                    if (prebook != null) 2 else 0
                // prebook stuff
            }
        }
    }

    /**
     * Branches are checked in order, so position 0 in TicketingMode is the button row even when a
     * prebook exists.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            source is HistorySource.TicketingMode && position == 0 ->
                TYPE_TICKETING_FIRST_ITEM
            prebook != null && position == 0 ->
                TYPE_PREBOOK
            // TYPE_PREBOOK_HELP has no branch in onCreateViewHolder, so this row is built as a
            // DefaultHolder from list_rating_default.
            prebook != null && position == 1 && source !is HistorySource.TicketingMode ->
                TYPE_PREBOOK_HELP
            // With a prebook the placeholder follows the two prebook rows at position 2; without
            // one it sits at position 0.
            prebook != null && position == 2 && rideViewModel?.history.isNullOrEmpty() && !isLoading ->
                TYPE_EMPTY_HISTORY
            prebook == null && position == 0 && rideViewModel?.history.isNullOrEmpty() && !isLoading ->
                TYPE_EMPTY_HISTORY
            // The loading row is placed after all rides. Example: NoneMode, 3 rides, prebook set
            // gives 3+0+2 = 5, the last of 6 positions. TicketingMode with 3 rides gives 3+1+0 =
            // 4.
            isLoading && position == (rideViewModel?.history?.size
                ?: 0) + (if (source is HistorySource.TicketingMode) 1 else 0) + if (prebook == null || source is HistorySource.TicketingMode) 0 else 2 ->
                TYPE_LOADING
            else -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because this holder is only created for position 0 when source is
        // TicketingMode.
        if (holder is TicketingFirstItemHolder) {
            holder.currentRideButton.visibility =
                if ((source as HistorySource.TicketingMode).isGallaRo) View.VISIBLE else View.GONE
        }

        if (holder is RideHistoryItemHolder) {
            val rideViewModel = rideViewModel!!
            // Maps adapter position to a ride index by removing the leading rows: 1 for the
            // ticketing button, or 2 for the prebook rows. Example: prebook set, position 2 gives
            // ride 0.
            val itemPosition = when (source) {
                is HistorySource.TicketingMode -> position - 1
                else -> when (prebook) {
                    null -> position
                    else -> position - 2
                }
            }
            val ride = rideViewModel.history!!.get(itemPosition)

            // Holders are recycled, so earlier address rows must be cleared or they would pile up
            // on each bind.
            holder.itineraryLayout.removeAllViews()
            // One list_address row per itinerary entry: index 0 gets the origin icon and every
            // later entry the destination icon.
            ride.itinerary.forEachIndexed { index, it ->
                val root = LayoutInflater.from(context).inflate(
                    R.layout.list_address, holder.itineraryLayout, false
                )

                val addressText = root.findViewById<TextView>(R.id.list_addr_address)
                val bulletView =
                    root.findViewById<AppCompatImageView>(R.id.list_address_bullet_image)
                val bottomLine =
                    root.findViewById<ImageView>(R.id.list_address_bottom_line)

                addressText.text = it
                bulletView.setImageDrawable(
                    ContextUtils.getDrawableCompat(
                        context, when (index) {
                            0 -> R.drawable.ic_address_origin_24_dp
                            else -> R.drawable.ic_address_destination_24_dp
                        }
                    )
                )

                // Only the last address hides its connecting line; INVISIBLE keeps the row's
                // spacing unchanged.
                bottomLine.visibility = when (index < ride.itinerary.size - 1) {
                    true -> View.VISIBLE
                    false -> View.INVISIBLE
                }
                bottomLine.setImageDrawable(
                    SolidColorDrawable(
                        ContextUtils.getColorFromTheme(
                            bottomLine.context,
                            R.attr.colorOnSecondary
                        )
                    )
                )

                holder.itineraryLayout.addView(root)
            }
            holder.dateTimeText.text = ride.datetime
            // The ride is looked up again at click time from holder.adapterPosition, because the
            // bound position can be stale after the list changes. The qualified this@ reads the
            // adapter property, which the local val shadows. If that property is null by then, the
            // click does nothing.
            ViewClickUtils.setSafeOnClickListener(holder.root) {
                this@RideHistoryAdapter.rideViewModel?.let {
                    val newPosition = when (source) {
                        is HistorySource.TicketingMode -> holder.adapterPosition - 1
                        else -> when (prebook) {
                            null -> holder.adapterPosition
                            else -> holder.adapterPosition - 2
                        }
                    }
                    val rideHistory = it.history!!.get(newPosition)
                    holder.listener.onRideClicked(rideHistory.rideHistory)
                }
            }

            if (rideViewModel != null && rideViewModel!!.history != null) {

                // In every mode only the last ride row hides its divider. TicketingMode with 3
                // rides puts rides at 1..3, and 3 > 2 hides the divider. NoneMode without a
                // prebook puts them at 0..2, and 2 > 1 hides it. With a prebook they sit at 2..4,
                // and 4 > 3 hides it.
                holder.divider.visibility = when (source) {
                    is HistorySource.TicketingMode -> {
                        when {
                            position > rideViewModel!!.history!!.size - 1 -> {
                                View.GONE
                            }
                            else -> {
                                View.VISIBLE
                            }
                        }
                    }
                    else -> when {
                        position > when (prebook) {
                            null -> rideViewModel!!.history!!.size - 2
                            else -> rideViewModel!!.history!!.size
                        } -> {
                            View.GONE
                        }
                        else -> {
                            View.VISIBLE
                        }
                    }
                }
            }
        }

        if (holder is PrebookItemHolder) {
            holder.originAddressTextView.text = prebook?.origin?.address
            // Only the first destination is shown, however many the prebook has.
            holder.destinationAddressTextView.text = prebook?.destinations?.get(0)?.address
            holder.rideTimeTextView.text =
                prebook?.reservedTime?.toLocaleFormat(context)
            holder.dotImageView.setImageDrawable(
                SolidColorDrawable(
                    ContextUtils.getColorFromTheme(
                        holder.dotImageView.context,
                        R.attr.colorPrimaryVariant
                    )
                )
            )
            // Both price bounds are truncated to Int and formatted with grouping separators
            // ("%,d") in a Locale built from LayoutDirectionUtil.getLocale(). They fill the two
            // arguments of approximately_price_range.
            holder.approximatelyPriceTextView.text =
                context.getString(
                    R.string.approximately_price_range,
                    String.format(
                        Locale(
                            LayoutDirectionUtil.getLocale()
                        ), "%,d", prebook?.estimatedPrice?.minPrice?.toInt()
                    ),
                    String.format(
                        Locale(
                            LayoutDirectionUtil.getLocale()
                        ), "%,d", prebook?.estimatedPrice?.maxPrice?.toInt()
                    )
                )
            // The prebook id is read when the button is tapped, not when the row is bound.
            holder.cancelRideButton.setOnClickListener {
                holder.listener.onCancelPrebookClicked(prebook?.id!!)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type without its own branch, including TYPE_PREBOOK_HELP, falls through to
        // DefaultHolder.
        return when (viewType) {
            TYPE_ITEM -> {
                RideHistoryItemHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.list_ride_history, parent, false),
                    listener,
                    source
                )
            }
            TYPE_PREBOOK -> {
                PrebookItemHolder(
                    LayoutInflater.from(context)
                        .inflate(taxi.tap30.passenger.R.layout.item_prebook, parent, false),
                    listener
                )
            }
            TYPE_LOADING -> {
                LoadingHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.list_rating_loading, parent, false)
                )
            }
            TYPE_EMPTY_HISTORY -> {
                EmptyHistoryHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_has_prebook_no_results, parent, false)
                )
            }
            TYPE_TICKETING_FIRST_ITEM -> {
                TicketingFirstItemHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_ticketing_first, parent, false),
                    listener
                )
            }
            else -> {
                DefaultHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.list_rating_default, parent, false)
                )
            }
        }
    }

    class LoadingHolder(val root: View) : RecyclerView.ViewHolder(root)

    class EmptyHistoryHolder(val root: View) : RecyclerView.ViewHolder(root)

    class TicketingFirstItemHolder(val root: View, val listener: RideHistoryListener) :
        RecyclerView.ViewHolder(root) {

        @BindView(R.id.currentRideButton)
        lateinit var currentRideButton: SmartButton

        init {
            // Binding must run before currentRideButton is touched, since the lateinit field is
            // unset until then.
            ButterKnife.bind(this, root)

            currentRideButton.enableMode(SmartButton.Mode.Primary)
            currentRideButton.setOnClickListener {
                listener.onCurrentRideClicked()
            }
        }
    }

    class RideHistoryItemHolder(
        val root: View,
        val listener: RideHistoryListener,
        source: HistorySource
    ) : RecyclerView.ViewHolder(root) {

        @BindView(R.id.rlu_back)
        lateinit var backBtn: View

        @BindView(R.id.rlu_date_time)
        lateinit var dateTimeText: TextView

        @BindView(R.id.rlu_itinerary_layout)
        lateinit var itineraryLayout: ViewGroup

        @BindView(R.id.rlu_divider)
        lateinit var divider: View

        init {
            ButterKnife.bind(this, root)
        }
    }

    class PrebookItemHolder(val root: View, val listener: RideHistoryListener) :
        RecyclerView.ViewHolder(root) {

        init {
            // Binding sits above the field declarations, but the lateinit properties have no
            // initializers, so their later declaration does not reset the bound views.
            ButterKnife.bind(this, root)
        }

        @BindView(R.id.rideTimeTextView)
        lateinit var rideTimeTextView: TextView

        @BindView(R.id.originAddressTextView)
        lateinit var originAddressTextView: TextView

        @BindView(R.id.destinationAddressTextView)
        lateinit var destinationAddressTextView: TextView

        @BindView(R.id.approximatelyPriceTextView)
        lateinit var approximatelyPriceTextView: TextView

        @BindView(R.id.cancelButton)
        lateinit var cancelRideButton: CancelRideLoadableButton

        @BindView(R.id.dotImageView)
        lateinit var dotImageView: ImageView

    }

    class DefaultHolder(val root: View) : RecyclerView.ViewHolder(root)

    /**
     * Receives a ride tap with its RideHistory, a tap on the ticketing button, and a prebook
     * cancel with the prebook id.
     */
    interface RideHistoryListener {

        fun onRideClicked(rideHistory: RideHistory)

        fun onCurrentRideClicked()

        fun onCancelPrebookClicked(rideIDValue: String)
    }

    /**
     * TicketingMode adds a leading button row, and isGallaRo decides whether that button shows.
     */
    sealed class HistorySource {

        data class TicketingMode(val isGallaRo: Boolean) : HistorySource()

        object NoneMode : HistorySource()
    }

    /**
     * These ids only need to be distinct. TYPE_ITEM is also what getItemViewType returns for any
     * position no other branch claims.
     */
    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_PREBOOK = 2
        const val TYPE_PREBOOK_HELP = 5
        const val TYPE_LOADING = 4
        const val TYPE_EMPTY_HISTORY = 3
        const val TYPE_TICKETING_FIRST_ITEM = 0
    }

}
