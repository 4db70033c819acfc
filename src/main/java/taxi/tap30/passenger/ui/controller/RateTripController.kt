/*
 * Shows the trip-rating screen: the driver's avatar and name, and a rating widget whose layout is
 * replaced by a progress bar while loading. getLayoutId, getComponentBuilder and
 * injectDependencies give the base controller its layout and dependency wiring. The presenter
 * drives the screen through showLoading, hideLoading and showRateTripData. MvpDelegate follows the
 * controller's lifecycle: it is initialized after the view is created, attached and detached with
 * the view, and destroyed with the controller.
 */
package taxi.tap30.passenger.ui.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import builder.RateTripComponentBuilder
import butterknife.BindView
import component.RateTripComponent
import de.hdodenhof.circleimageview.CircleImageView
import di.ComponentBuilder
import extensions.load
import taxi.tap30.passenger.R
import taxi.tap30.passenger.presenter.RateTripPresenter
import taxi.tap30.passenger.ui.base.BaseController
import taxi.tap30.passenger.ui.widget.ratetrip.RateTripView
import taxi.tap30.passenger.viewmodel.RideFinishedViewModel

class RateTripController : BaseController<RateTripComponent>(), RateTripPresenter.RateTripView {

    @BindView(R.id.imageview_ratetrip_driveravatar)
    lateinit var driverImageView: CircleImageView

    @BindView(R.id.ralativelayout_ratetrip_rate)
    lateinit var rateRelativeLayout: RelativeLayout

    @BindView(R.id.progressbar_ratetrip)
    lateinit var progressbar: ProgressBar

    @BindView(R.id.textview_ratetrip_drivername)
    lateinit var driverNameTextView: TextView

    @BindView(R.id.ratetripview_ratetrip)
    lateinit var rateTripView: RateTripView

    lateinit var presenter: RateTripPresenter

    private val mvpDelegate = MvpDelegate()

    var presenterProvider: es.a_2<RateTripPresenter>? = null

    private val layoutId: Int = R.layout.controller_ratetrip

    override fun injectDependencies(rateTripComponent: RateTripComponent) {
        rateTripComponent.injectTo(this)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getComponentBuilder(): ComponentBuilder<RateTripComponent, *> {
        return RateTripComponentBuilder(applicationContext!!)
    }

    /**
     * The loading and content states exclude each other: the progress bar and the rate layout
     * always get opposite visibility, and GONE also takes the hidden one out of the layout.
     */
    override fun showLoading() {
        progressbar.visibility = View.VISIBLE
        rateRelativeLayout.visibility = View.GONE
    }

    override fun hideLoading() {
        progressbar.visibility = View.GONE
        rateRelativeLayout.visibility = View.VISIBLE
    }

    override fun showRateTripData(rideFinishedViewModel: RideFinishedViewModel) {
        driverImageView.load(rideFinishedViewModel.driverAvatar)
        // Resources is nullable, so the text is set to null when none are available; otherwise the
        // driver name fills the formatted string.
        driverNameTextView.text = resources?.getString(R.string.rateride_ratetodriver, rideFinishedViewModel.driverName)
        rateTripView.setOnRateClickListener(RateClickListener())
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        mvpDelegate.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup): View {
        val view = super.onCreateView(inflater, group)
        // Runs only after super has built the view, and passes the presenter provider, which may
        // be null.
        mvpDelegate.initialize(this, presenterProvider)
        return view
    }

    override fun onDestroy() {
        // Detach and destroy call the delegate before the base class, the reverse of attach and
        // create.
        mvpDelegate.destroy(this)
        super.onDestroy()
    }

    override fun onDetach(view: View) {
        mvpDelegate.detachView()
        super.onDetach(view)
    }


}
