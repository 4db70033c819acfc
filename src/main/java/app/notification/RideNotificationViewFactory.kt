package app.notification

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import ride.notification.DriverProfile
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.GarleRenNumber

/**
 * Prepares the custom views of ride notifications in their different modes.
 * */
object RideNotificationViewFactory {

    /**
     * Binds the views that all three layouts share. Each caller passes the ids of its own layout.
     */
    fun bindCommonViews(
        views: RemoteViews,
        bitmap: Bitmap,
        driverProfile: DriverProfile?,
        content: String,
        imageViewId: Int,
        nameViewId: Int,
        carModelViewId: Int,
        contentViewId: Int
    ) {
        views.setImageViewBitmap(imageViewId, bitmap)
        // A null profile sets the name to null, which clears the text.
        views.setTextViewText(nameViewId, driverProfile?.name)
        // Car model is written only when present. Otherwise the layout's own text stays.
        driverProfile?.carModel?.let {
            views.setTextViewText(carModelViewId, it)
        }
        views.setTextViewText(contentViewId, content)
    }

    @SuppressLint("RemoteViewLayout")
    fun prepareCustomViewForMotorcycleRideNotification(
        context: Context,
        driverProfile: DriverProfile?,
        content: String,
        plate: GarleRenNumber.MotorCycle,
        imageBitmap: Bitmap
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_ride_notification_regular_tarrif_motorcycle)

        bindCommonViews(
            views = views,
            bitmap = imageBitmap,
            driverProfile = driverProfile,
            content = content,
            imageViewId = R.id.driver_avatar_image_view_ride_motorcycle,
            nameViewId = R.id.driver_name_text_view_ride_motorcycle,
            carModelViewId = R.id.driver_car_model_text_view_ride_motorcycle,
            contentViewId = R.id.driver_arrived_to_source_text_view_ride_motorcycle
        )
        // Called after the common binding, on the same views.
        updateMotorcycleView(views)

        // Plate texts are written only when a driver profile exists. Without one, the plate
        // argument is not used.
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
        threePartPlateNumber: GarleRenNumber.ThreePartPlateNumber,
        imageBitmap: Bitmap
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_ride_notification_regular_tarrif)

        bindCommonViews(
            views = views,
            bitmap = imageBitmap,
            driverProfile = driverProfile,
            content = content,
            imageViewId = R.id.driver_avatar_image_view_ride_regular,
            nameViewId = R.id.driver_name_text_view_ride_regular,
            carModelViewId = R.id.driver_car_model_text_view_ride_regular,
            contentViewId = R.id.driver_arrived_to_source_text_view_ride_regular
        )
        driverProfile?.let {
            // The number part comes from the profile's plateOriginPart. Only the province code is
            // taken from threePartPlateNumber.
            views.setTextViewText(R.id.driver_plate_numbers_text_view_ride_regular, it.plateOriginPart)
            views.setTextViewText(R.id.driver_plate_character_text_view_ride_regular, threePartPlateNumber.provinceCode)
        }
        return views
    }

    @SuppressLint("RemoteViewLayout")
    fun prepareCustomViewForSimpleRideNotification(
        context: Context,
        driverProfile: DriverProfile?,
        content: String,
        plateNumber: String,
        imageBitmap: Bitmap
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_ride_notification_simple)

        bindCommonViews(
            views = views,
            bitmap = imageBitmap,
            driverProfile = driverProfile,
            content = content,
            imageViewId = R.id.driver_avatar_image_view_ride_simple,
            nameViewId = R.id.driver_name_text_view_ride_simple,
            carModelViewId = R.id.driver_car_model_text_view_ride_simple,
            contentViewId = R.id.driver_arrived_to_source_text_view_ride_simple
        )
        // plateNumber is shown only when a driver profile is present.
        driverProfile?.let {
            views.setTextViewText(R.id.plate_numbers_text_view, plateNumber)
        }
        return views
    }
}
