/*
 * Builds the timed ride notification views. Each method inflates a *_timed layout and fills it
 * through bindTimedViews with that layout's own ids, which include a trip arrival time field.
 * Plate text is added only when a driver profile is present. The layouts and plate handling match
 * the bitmap-taking methods of RideNotificationViewFactory, with an extra time string.
 */
package app.notification

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import ride.notification.DriverProfile
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.LicencePlateNumber

object TimedRideNotificationViewFactory {
    /**
     * The time, avatar and content are written whether or not there is a profile. With a null
     * profile, the name view gets null and the car model view keeps the layout's text.
     */
    fun bindTimedViews(
        views: RemoteViews,
        bitmap: Bitmap,
        driverProfile: DriverProfile?,
        content: String,
        time: String,
        imageViewId: Int,
        nameViewId: Int,
        carModelViewId: Int,
        contentViewId: Int,
        timeViewId: Int
    ) {
        views.setImageViewBitmap(imageViewId, bitmap)
        views.setTextViewText(timeViewId, time)
        views.setTextViewText(nameViewId, driverProfile?.name)
        driverProfile?.carModel?.let {
            views.setTextViewText(carModelViewId, it)
        }
        views.setTextViewText(contentViewId, content)
    }

    /**
     * Arguments go content, plate, time, bitmap. Content and time are both strings, so passing
     * them by position in the wrong order still compiles.
     */
    fun prepareCustomViewForMotorcycleRideNotification(
        context: Context,
        driverProfile: DriverProfile?,
        content: String,
        plate: LicencePlateNumber.MotorCycle,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_ride_notification_regular_tarrif_motorcycle_timed)

        bindTimedViews(
            views = views,
            bitmap = imageBitmap,
            driverProfile = driverProfile,
            content = content,
            time = time,
            imageViewId = R.id.driver_avatar_image_view_timed_motorcycle,
            nameViewId = R.id.driver_name_text_view_timed_motorcycle,
            carModelViewId = R.id.driver_car_model_text_view_timed_motorcycle,
            contentViewId = R.id.driver_arrived_to_source_text_view_timed_motorcycle,
            timeViewId = R.id.trip_arrival_time_text_view_timed_motorcycle
        )
        views.updateMotorcycleView()

        // These plate ids carry no timed suffix; they are the same ids the non-timed motorcycle
        // layout uses. They must exist in the timed motorcycle layout for the plate to appear.
        driverProfile?.let {
            views.setTextViewText(R.id.driver_plate_number_first_cluster_text_view, plate.firstPart)
            views.setTextViewText(R.id.driver_plate_numbers_text_view, plate.secondPart)
        }

        return views
    }

    fun prepareCustomViewForNormalRideNotification(
        context: Context,
        driverProfile: DriverProfile?,
        content: String,
        threePartPlateNumber: LicencePlateNumber.ThreePartPlateNumber,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_ride_notification_regular_tarrif_timed)

        bindTimedViews(
            views = views,
            bitmap = imageBitmap,
            driverProfile = driverProfile,
            content = content,
            time = time,
            imageViewId = R.id.driver_avatar_image_view_timed_regular,
            nameViewId = R.id.driver_name_text_view_timed_regular,
            carModelViewId = R.id.driver_car_model_text_view_timed_regular,
            contentViewId = R.id.driver_arrived_to_source_text_view_timed_regular,
            timeViewId = R.id.trip_arrival_time_text_view_timed_regular
        )
        // The plate digits come from the profile's plateOriginPart, and only the province code
        // comes from threePartPlateNumber. Both are skipped when the profile is null.
        driverProfile?.let {
            views.setTextViewText(R.id.driver_plate_numbers_text_view_timed_regular, it.plateOriginPart)
            views.setTextViewText(R.id.driver_plate_character_text_view_timed_regular, threePartPlateNumber.provinceCode)
        }
        return views
    }

    fun prepareCustomViewForSimpleRideNotification(
        context: Context,
        driverProfile: DriverProfile?,
        content: String,
        plateNumber: String,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_ride_notification_simple_timed)

        bindTimedViews(
            views = views,
            bitmap = imageBitmap,
            driverProfile = driverProfile,
            content = content,
            time = time,
            imageViewId = R.id.driver_avatar_image_view_timed_simple,
            nameViewId = R.id.driver_name_text_view_timed_simple,
            carModelViewId = R.id.driver_car_model_text_view_timed_simple,
            contentViewId = R.id.driver_arrived_to_source_text_view_timed_simple,
            timeViewId = R.id.trip_arrival_time_text_view_timed_simple
        )
        // The simple timed layout's plate field is driver_plate_number_text_view, which has no
        // suffix; plateNumber is written as given.
        driverProfile?.let {
            views.setTextViewText(R.id.driver_plate_number_text_view, plateNumber)
        }
        return views
    }
}
