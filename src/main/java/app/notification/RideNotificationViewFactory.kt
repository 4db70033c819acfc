/*
 * Fills RemoteViews for ride notifications in two sets. The bitmap-taking methods inflate
 * layout_ride_notification_* layouts and use the public bindCommonViews with each layout's own
 * avatar, name, car model and content ids. The shorter overloads inflate notification_custom_*
 * layouts and use the private RemoteViews.bindCommonViews, which fills shared text ids. In both
 * sets, plate text is written only when a driver profile is present, and motorcycle layouts also
 * get updateMotorcycleView.
 */
package app.notification

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import ride.notification.DriverProfile
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.LicencePlateNumber

/**
 * Prepares the custom views of ride notifications in their different modes.
 * */
object RideNotificationViewFactory {

    /**
     * Writes the avatar, driver name and content into the given ids. A null profile passes a null
     * name to the name view. When the car model is null, that view is not touched and keeps what
     * the layout declares.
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
        views.setTextViewText(nameViewId, driverProfile?.name)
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
        plate: LicencePlateNumber.MotorCycle,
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
        views.updateMotorcycleView()

        // The plate argument is never null, but it is written only when a profile exists; with no
        // profile, both plate views keep the layout's own text.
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
        // The plate digits come from the profile's plateOriginPart; only the province code is
        // taken from threePartPlateNumber.
        driverProfile?.let {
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
        driverProfile?.let {
            // plateNumber is written exactly as given, with no splitting into parts.
            views.setTextViewText(R.id.plate_numbers_text_view, plateNumber)
        }
        return views
    }

    /**
     * The finished-ride layout shows only the description and, when known, the car model; it has
     * no avatar, name or plate fields.
     */
    fun prepareCustomViewForFinishedRideNotification(context: Context, driverProfile: DriverProfile?, description: String) =
        RemoteViews(context.packageName, R.layout.notification_custom_normal_ride_finished_layout).apply {
            setTextViewText(R.id.notification_custom_views_text, description)
            driverProfile?.carModel?.let { carModel ->
                setTextViewText(R.id.notification_custom_views_car_model, carModel)
            }
        }

    /**
     * This overload takes no bitmap or plate object. Both plate lines come from the profile: the
     * origin part and the state.
     */
    fun prepareCustomViewForNormalRideNotification(context: Context, driverProfile: DriverProfile?, description: String) =
        RemoteViews(context.packageName, R.layout.notification_custom_normal_ride).apply {
            bindCommonViews(driverProfile, description)
            if (driverProfile != null) {
                setTextViewText(R.id.notification_custom_normal_ride_origin_part, driverProfile.plateOriginPart)
                setTextViewText(R.id.notification_custom_normal_ride_city, driverProfile.state)
            }

        }

    /**
     * Unlike the bitmap overload, this one takes the plate before the description string.
     */
    fun prepareCustomViewForMotorcycleRideNotification(
        context: Context,
        driverProfile: DriverProfile?,
        plate: LicencePlateNumber.MotorCycle,
        description: String
    ) = RemoteViews(context.packageName, R.layout.notification_custom_motor_cycle_ride).apply {
        bindCommonViews(driverProfile, description)
        updateMotorcycleView()
        // run only acts as a non-null check on the profile. The setTextViewText calls inside still
        // target the RemoteViews from apply.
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
        driverProfile?.run {
            setTextViewText(R.id.notification_custom_simple_ride_plate, plateNumber)
        }
    }

    /**
     * Puts the text into notification_custom_views_text. The car-model slot shows the car model,
     * falls back to the driver name when the model is null, and gets null when there is no
     * profile.
     */
    private fun RemoteViews.bindCommonViews(driverProfile: DriverProfile?, text: String) {
        setTextViewText(R.id.notification_custom_views_text, text)
        setTextViewText(
            R.id.notification_custom_views_car_model,
            driverProfile?.run {
                carModel ?: name
            }
        )
    }
}
