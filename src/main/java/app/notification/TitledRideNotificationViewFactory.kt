/*
 * Builds the titled ride notification views. Each method inflates a *_titled layout and fills it
 * through bindTitledViews, which adds a title and a time to the usual avatar, name, car model and
 * content. Plate text follows only when a driver profile is present. Motorcycle, three-part and
 * simple plates are handled the same way as in the timed and untitled factories.
 */
package app.notification

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import ride.notification.DriverProfile
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.LicencePlateNumber

object TitledRideNotificationViewFactory {
    /**
     * The writes go to separate view ids, so their order does not change the result. The title,
     * time, avatar and content are set even with a null profile; the name then gets null and the
     * car model keeps the layout's text.
     */
    fun bindTitledViews(
        views: RemoteViews,
        bitmap: Bitmap,
        driverProfile: DriverProfile?,
        title: String,
        content: String,
        time: String,
        imageViewId: Int,
        nameViewId: Int,
        carModelViewId: Int,
        contentViewId: Int,
        titleViewId: Int,
        timeViewId: Int
    ) {
        views.setImageViewBitmap(imageViewId, bitmap)
        views.setTextViewText(timeViewId, time)
        views.setTextViewText(nameViewId, driverProfile?.name)
        driverProfile?.carModel?.let {
            views.setTextViewText(carModelViewId, it)
        }
        views.setTextViewText(titleViewId, title)
        views.setTextViewText(contentViewId, content)
    }

    /**
     * Arguments go title, content, plate, time. Title, content and time are all strings, so
     * passing them by position in the wrong order is not caught at compile time.
     */
    fun prepareCustomViewForMotorcycleRideNotification(
        context: Context,
        driverProfile: DriverProfile?,
        title: String,
        content: String,
        plate: LicencePlateNumber.MotorCycle,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_ride_notification_regular_tarrif_motorcycle_titled)

        bindTitledViews(
            views = views,
            bitmap = imageBitmap,
            driverProfile = driverProfile,
            title = title,
            content = content,
            time = time,
            imageViewId = R.id.driver_avatar_image_view_titled_motorcycle,
            nameViewId = R.id.driver_name_text_view_titled_motorcycle,
            carModelViewId = R.id.driver_car_model_text_view_titled_motorcycle,
            contentViewId = R.id.driver_arrived_to_source_text_view_titled_motorcycle,
            titleViewId = R.id.title_text_view_titled_motorcycle,
            timeViewId = R.id.time_text_view_titled_motorcycle
        )
        views.updateMotorcycleView()

        // These are the same unsuffixed plate ids as in the other motorcycle layouts, so the
        // titled motorcycle layout must declare them too.
        driverProfile?.let {
            views.setTextViewText(R.id.driver_plate_number_first_cluster_text_view, plate.firstPart)
            views.setTextViewText(R.id.driver_plate_numbers_text_view, plate.secondPart)
        }

        return views
    }

    fun prepareCustomViewForNormalRideNotification(
        context: Context,
        driverProfile: DriverProfile?,
        title: String,
        content: String,
        threePartPlateNumber: LicencePlateNumber.ThreePartPlateNumber,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_ride_notification_regular_tarrif_titled)

        bindTitledViews(
            views = views,
            bitmap = imageBitmap,
            driverProfile = driverProfile,
            title = title,
            content = content,
            time = time,
            imageViewId = R.id.driver_avatar_image_view_titled_regular,
            nameViewId = R.id.driver_name_text_view_titled_regular,
            carModelViewId = R.id.driver_car_model_text_view_titled_regular,
            contentViewId = R.id.driver_arrived_to_source_text_view_titled_regular,
            titleViewId = R.id.title_text_view_titled_regular,
            timeViewId = R.id.time_text_view_titled_regular
        )

        // As in the untitled case, the digits come from plateOriginPart and the province code
        // comes from threePartPlateNumber. Nothing is written without a profile.
        driverProfile?.let {
            views.setTextViewText(R.id.driver_plate_numbers_text_view_titled_regular, it.plateOriginPart)
            views.setTextViewText(R.id.driver_plate_character_text_view_titled_regular, threePartPlateNumber.provinceCode)
        }
        return views
    }

    fun prepareCustomViewForSimpleRideNotification(
        context: Context,
        driverProfile: DriverProfile?,
        title: String,
        content: String,
        plateNumber: String,
        time: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_ride_notification_simple_titled)

        bindTitledViews(
            views = views,
            bitmap = imageBitmap,
            driverProfile = driverProfile,
            title = title,
            content = content,
            time = time,
            imageViewId = R.id.driver_avatar_image_view_titled_simple,
            nameViewId = R.id.driver_name_text_view_titled_simple,
            carModelViewId = R.id.driver_car_model_text_view_titled_simple,
            contentViewId = R.id.driver_arrived_to_source_text_view_titled_simple,
            titleViewId = R.id.title_text_view_titled_simple,
            timeViewId = R.id.time_text_view_titled_simple
        )

        views.setImageViewBitmap(R.id.driver_avatar_image_view_titled_simple, imageBitmap)
        driverProfile?.let {
            // plateNumber goes into the unsuffixed driver_plate_number_text_view, which the simple
            // timed layout uses as well.
            views.setTextViewText(R.id.driver_plate_number_text_view, plateNumber)
        }
        return views
    }

}
