package app.notification

import android.content.Context
import android.widget.RemoteViews
import ride.notification.DriverProfile
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.GarleRenNumber

/**
 * Builds the RemoteViews bodies for ride notifications. A null driver profile leaves the layout's
 * own text in the driver and plate views.
 */
object RideNotificationViewFactory {
    fun prepareCustomViewForWelraLioNotification(context: Context, driverProfile: DriverProfile?, description: String) =
        RemoteViews(context.packageName, R.layout.notification_custom_normal_ride_finished_layout).apply {
            setTextViewText(R.id.notification_custom_views_text, description)
            // The car model view is written only when a car model exists; otherwise the layout's
            // default text stays.
            driverProfile?.carModel?.let { carModel ->
                setTextViewText(R.id.notification_custom_views_car_model, carModel)
            }
        }

    fun prepareCustomViewForNormalRideNotification(context: Context, driverProfile: DriverProfile?, description: String) =
        RemoteViews(context.packageName, R.layout.notification_custom_normal_ride).apply {
            bindCommonViews(driverProfile, description)
            // The plate origin part and city are set only when a profile exists.
            if (driverProfile != null) {
                setTextViewText(R.id.notification_custom_normal_ride_origin_part, driverProfile.plateOriginPart)
                setTextViewText(R.id.notification_custom_normal_ride_city, driverProfile.cityPart)
            }

        }

    fun prepareCustomViewForMotorcycleRideNotification(
        context: Context,
        driverProfile: DriverProfile?,
        plate: GarleRenNumber.MotorCycle,
        description: String
    ) = RemoteViews(context.packageName, R.layout.notification_custom_motor_cycle_ride).apply {
        bindCommonViews(driverProfile, description)
        updateMotorcycleView()
        // Both plate parts are skipped when there is no profile, even though the plate itself is
        // non-null.
        driverProfile?.run {
            setTextViewText(R.id.notification_custom_motor_cycle_ride_plate_first_part, plate.firstPart)
            setTextViewText(R.id.notification_custom_motor_cycle_ride_plate_second_part, plate.secondPart)
        }
    }

    fun prepareCustomViewForSimpleRideNotification(
        context: Context,
        driverProfile: DriverProfile?,
        plateNumber: String,
        description: String
    ) = RemoteViews(context.packageName, R.layout.notification_custom_simple_ride).apply {
        bindCommonViews(driverProfile, description)
        // The plate string is shown only when a profile exists.
        driverProfile?.run {
            setTextViewText(R.id.notification_custom_simple_ride_plate, plateNumber)
        }
    }

    private fun RemoteViews.bindCommonViews(driverProfile: DriverProfile?, text: String) {
        setTextViewText(R.id.notification_custom_views_text, text)
        // Shows the car model, falling back to the driver name. With no profile it passes null,
        // which blanks the view.
        setTextViewText(
            R.id.notification_custom_views_car_model,
            driverProfile?.run {
                carModel ?: name
            }
        )
    }

}
