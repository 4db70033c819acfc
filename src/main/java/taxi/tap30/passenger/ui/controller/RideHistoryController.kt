/*
 * Shows the rider's past rides in a paged list, with a prebook entry on top and a swipeable
 * carpool ticket strip. A boolean in the bundle picks the mode: normal history, where tapping a
 * ride opens its details, or ticketing mode, where tapping opens a send-ticket screen built from
 * the bundle's title and question_id. The presenter drives the list through the View callbacks,
 * and setUpView must run before showLoading, hideLoading or showHistory, since those touch the
 * lateinit adapter. The ViewAttacher follows the lifecycle: initialize in onCreateView, attach in
 * onAttach, detach in onDetach, destroy in onDestroy.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView

import i.f.a.j.d

import javax.inject.Inject

import org.koin.core.context.GlobalContext

import r.c.b.a.injectViewModel
import r.e.a.g_2

import app.resource.Loading
import app.resource.Success

import taxi.tap30.common.util.LoadingHelper
import taxi.tap30.common.util.dp
import taxi.tap30.common.util.view.gone
import taxi.tap30.common.util.view.visible

import taxi.tap30.passenger.R
import taxi.tap30.passenger.common.analytics.AnalyticsAgent
import taxi.tap30.passenger.common.screen.CarpoolScreen
import taxi.tap30.passenger.component.ComponentBuilder
import taxi.tap30.passenger.di.builder.RideHistoryComponentBuilder
import taxi.tap30.passenger.di.component.controller.RideHistoryComponent
import taxi.tap30.passenger.extension.setUpAsLinear
import taxi.tap30.passenger.feature.carpool.ticket.CarpoolTicketAdapter
import taxi.tap30.passenger.feature.carpool.ticket.CarpoolViewModel
import taxi.tap30.passenger.feature.prebook.HistoryViewModel
import taxi.tap30.passenger.navigation.core.CancelPrebookScreen
import taxi.tap30.passenger.navigation.core.Navigator
import taxi.tap30.passenger.presenter.RideHistoryPresenter
import taxi.tap30.passenger.ui.RideTicketNavigation
import taxi.tap30.passenger.ui.base.BaseController2
import taxi.tap30.passenger.ui.base.pushController
import taxi.tap30.passenger.ui.mvp.ViewAttacher
import taxi.tap30.passenger.util.EndlessScrollListener
import taxi.tap30.passenger.util.LayoutDirectionUtil
import taxi.tap30.passenger.viewmodel.RideViewModel

import taxi.tap30.core.ui.pagerindicator.PageIndicatorView
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.ui.adapter.RideHistoryAdapter

class RideHistoryController(bundle: Bundle) :
  BaseController2<RideHistoryComponent>(bundle), RideHistoryPresenter.View, RideTicketNavigation {

  override val layoutId: Int = 2131558510
  override var mustRevertStatusBarState = false
  /**
   * Created only in setUpView; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var adapter: RideHistoryAdapter

  @BindView(R.id.root_layout)
  lateinit var rootLayout: ViewGroup

  @BindView(R.id.recycler_view)
  lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

  @BindView(R.id.ride_history_carpool_layout)
  lateinit var rideHistoryCarpoolLayout: LinearLayout

  @BindView(R.id.ride_history_carpool_pager)
  lateinit var rideHistoryCarpoolPager: ViewPager2

  @BindView(R.id.ride_history_carpool_indicator)
  lateinit var rideHistoryCarpoolIndicator: PageIndicatorView

    private lateinit var loadManager: EndlessScrollListener

  @Inject
  lateinit var presenter: RideHistoryPresenter

  @Inject
  lateinit var flurryAgent: AnalyticsAgent

  private var errorSnackBar: TopErrorSnackBar? = null
  private var viewAttacher = ViewAttacher()
  private var presenterProvider: m.a.a<RideHistoryPresenter>? = null
  /**
   * Resolved from Koin's global context on first use of navigator, not at construction.
   */
  private val navigatorLazy: Lazy<Navigator> = GlobalContext.get().koin.inject()
  val navigator: Navigator get() = navigatorLazy.value

  // Both view models are shared with the hosting activity
  private val historyViewModelLazy: Lazy<HistoryViewModel> = GlobalContext.get().koin.let { koin ->
    koin.injectViewModel(
      r.c.b.a.a(HistoryViewModel::class, this, koin.defaultScope, null, { activity as ViewModelStoreOwner }, null)
    )
  }
  private val carpoolViewModelLazy: Lazy<CarpoolViewModel> = GlobalContext.get().koin.let { koin ->
    koin.injectViewModel(
      r.c.b.a.a(CarpoolViewModel::class, this, koin.defaultScope, null, { activity as ViewModelStoreOwner }, null)
    )
  }
  /**
   * Reading either getter resolves its lazy view model on first access.
   */
  private val carpoolViewModel: CarpoolViewModel get() = carpoolViewModelLazy.value
  private val historyViewModel: HistoryViewModel get() = historyViewModelLazy.value

  override fun getComponentBuilder(): ComponentBuilder<RideHistoryComponent, *> =
    RideHistoryComponentBuilder(activity!!)

  /**
   * Read once at construction; the empty bundle from createRideHistory gives false.
   */
  private val fromTicketing = args.getBoolean("ARG_FROM_TICKETING", false)

  override fun dispose() {
    super.dispose()
    // Dismisses the last error snack bar so it does not stay on screen after the controller is
    // gone.
    errorSnackBar?.dismiss()
  }

  override fun hideLoading() {
    adapter.loading = false
  }

  override fun navigateToRideHistoryDetails(history: RideHistory) {
    pushController(
      RideHistoryDetailsController(history),
      d(false),
      d(false)
    )
  }

  override fun navigateToSendingTicket(rideId: Int, date: g_2) {
    // Both keys are force-unwrapped and only createRideHistoryForTicket puts them, so this needs a
    // controller built for ticketing or it throws.
    val questionId = args.getString("question_id")!!
    val title = args.getString("title")!!
    pushController(
      SendTicketController.createNewTicket(rideId.toString(), questionId, title, date),
      d(false),
      d(false)
    )
  }

  override fun injectDependencies(component: RideHistoryComponent) {
    component.inject(this)
  }

  override fun onAttach(view: View) {
    super.onAttach(view)
    viewAttacher.attachView(this)
      if (fromTicketing) {
          // In ticketing mode the toolbar title is reset on every attach.
          toolbar.title = getString(2131952588)
      }
      // Runs on every attach, so the carpool tickets are fetched again each time the screen comes
      // back into view.
      carpoolViewModel.getTickets()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup
  ): View = super.onCreateView(inflater, container).also {
    // Runs after super has built and returned the view.
    viewAttacher.initialize(this, presenterProvider)
  }

  override fun onDestroy() {
    viewAttacher.destroy(this)
    super.onDestroy()
  }

  override fun onDestroyView(view: View) {
      // Clears the listener so the view no longer holds a lambda that captures this controller
      // after it is destroyed.
      toolbar.setNavigationOnClickListener(null)
      super.onDestroyView(view)
  }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        toolbar.setNavigationOnClickListener {
            router.popController(this@RideHistoryController)
        }

        // Prebooks are reloaded each time the view is created, feeding the preBookingList
        // subscription in setUpView.
        historyViewModel.reloadPrebooks()

        rideHistoryCarpoolPager.adapter = CarpoolTicketAdapter {
            // Tapping a ticket opens the carpool screen for that ticket's id.
            FragmentActivity.showFragment(activity!!, CarpoolScreen(it.id))
        }
        carpoolViewModel.tickets.observe(this, Observer {
            // Only Success results update the pager; null, Loading and any other state leave the
            // strip unchanged.
            if (it != null && it !is Loading && it is Success) {
                val tmp = rideHistoryCarpoolPager.adapter as CarpoolTicketAdapter
                tmp.setItems(it.data)
                tmp.notifyDataSetChanged()

                // For example, three tickets show the strip with an indicator count of 3, while an
                // empty list hides the whole strip.
                if (it.data.isNotEmpty()) {
                    rideHistoryCarpoolLayout.visible()
                    rideHistoryCarpoolIndicator.setCount(it.data.size)
                } else {
                    rideHistoryCarpoolLayout.gone()
                }
            }
        })
        // Mirror the indicator for right-to-left layouts
        if (LayoutDirectionUtil.isRtl()) {
            rideHistoryCarpoolIndicator.scaleX = -1f
        }
    }

  override fun onDetach(view: View) {
    viewAttacher.detachView()
    super.onDetach(view)
  }

  override fun popControllerForTicket() {
    router.popController(this)
  }

  override fun setUpView(ride: Ride?) {
    // In ticketing mode the source records whether a current ride exists, so a null ride gives
    // TicketingMode(false).
    val source =
      if (fromTicketing) RideHistoryAdapter.HistorySource.TicketingMode(ride != null)
      else RideHistoryAdapter.HistorySource.NoneMode
    adapter = RideHistoryAdapter(activity!!, object : RideHistoryAdapter.Listener {
      override fun onRideClicked(history: RideHistory) {
        // The same row tap goes to the send-ticket flow or to ride details, depending on the mode.
        if (fromTicketing) {
          presenter.onGoToSendingTicket(history)
        } else {
          presenter.onGoToDetailsClicked(history)
        }
      }

      override fun onCurrentRideClicked() {
        // Relies on ride being non-null whenever this callback fires; a null ride throws here.
        navigateToSendingTicket(ride!!.id, ride.date)
      }

      override fun onCancelPrebookClicked(prebookId: String) {
        // Opens cancel-prebook with this router and the prebook id, then logs the click.
        navigator.rideHistory.openCancelPrebook(CancelPrebookScreen(router, "CancelPrebook"), prebookId)
        flurryAgent.onPrebookRideHistoryCancelButtonClicked()
      }
    }, source)
    if (!fromTicketing) {
      // Prebooks are shown only in normal mode, and only the first one; an empty list sets prebook
      // to null.
      subscribe(historyViewModel) {
        it.preBookingList.onLoad { list ->
          adapter.prebook = list.firstOrNull()
        }
      }
    }

    recyclerView.setUpAsLinear(adapter = adapter)
    recyclerView.adapter = adapter

    // The cast throws if the list's layout manager is not a LinearLayoutManager, so this depends
    // on setUpAsLinear having installed one.
    val manager = recyclerView.layoutManager as LinearLayoutManager
    // When scrolling nears the end of the list, the listener calls presenter.loadMore to fetch the
    // next page.
    loadManager = EndlessScrollListener(manager, object : EndlessScrollListener.OnLoadMoreListener {
      override fun onLoadMore() {
        presenter.loadMore()
      }
    })

    recyclerView.addOnScrollListener(loadManager)
    // Hands the scroll listener to the presenter after it is attached to the list.
    presenter.loadManagerConfigured(loadManager)

    LoadingHelper()

      rideHistoryCarpoolPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
          override fun onPageSelected(position: Int) {
              super.onPageSelected(position)
              // Keeps the indicator's selected dot in step with the pager's current page.
              rideHistoryCarpoolIndicator.setSelection(position)
          }
      })
      // The pager's first child is its inner RecyclerView, which gets side padding
      val recyclerView = rideHistoryCarpoolPager[0] as RecyclerView
      // Adds 16dp of left padding and 8dp of right padding; with clipToPadding off, pages are
      // still drawn inside that padding, so the edges of neighbouring pages can show.
      recyclerView.setPadding(16.dp, 0, 8.dp, 0)
      recyclerView.clipToPadding = false

  }

  override fun showErrorMessage(message: String) {
    // Keeps the latest snack bar so dispose can dismiss it.
    errorSnackBar = TopErrorSnackBar.make(rootLayout, message, true)
    errorSnackBar?.show()
  }

  override fun showHistory(rideViewModel: RideViewModel) {
    // Hands the loaded rides to the adapter.
    adapter.rideViewModel = rideViewModel
  }

  override fun showLoading() {
    adapter.loading = true
  }

  companion object {
    fun createRideHistory(): RideHistoryController {
      // An empty bundle gives normal history mode.
      return RideHistoryController(Bundle())
    }

      fun createRideHistoryForTicket(
          title: String,
          questionId: String
      ): RideHistoryController {
          // Stores the ticketing flag plus the title and question_id that navigateToSendingTicket
          // reads back.
          val bundle = Bundle()
          bundle.putBoolean("ARG_FROM_TICKETING", true)
          bundle.putString("title", title)
          bundle.putString("question_id", questionId)
          return RideHistoryController(bundle)
      }
  }
}
