/*
 * Renders the driver details row on the trip screen, with one implementation per vehicle kind.
 * Callers hand Content the driver's name and picture, the trip status, call settings and the click
 * callbacks. Each implementation adds only its own vehicle data and picks the row layout from the
 * status. Cab switches to a separate row once the rider is onboard. Motor always draws one row but
 * derives the plate size, paddings and chat visibility from the status through small helpers.
 */
package app.compose.trip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chatcolors.CallMode
import app.theme2.GalrotixTheme
import licenceplate.LicencePlateSize
import licenceplate.LicencePlateType

/**
 * Marked immutable for Compose. Both implementations are data classes holding only vals, so two
 * options built from equal vehicle data compare equal.
 */
@Immutable
interface GalrotixDriverInfoOptionsType {
    @Composable
    fun Content(
        driverName: String,
        driverPictureUrl: String,
        status: TripStatus,
        callMode: CallMode,
        isCallEnabled: Boolean,
        isChatEnabled: Boolean,
        onCallPressed: () -> Unit,
        onChatPressed: () -> Unit,
        onDriverPictureClicked: () -> Unit,
    )

    /**
     * The primary constructor is public and accepts any LicencePlateType. The secondary
     * constructors below only narrow which plate kinds callers can pass by name.
     */
    data class Cab(
        private val carInfo: String,
        private val licencePlateType: LicencePlateType
    ) : GalrotixDriverInfoOptionsType {
        // The cast to LicencePlateType makes this delegation resolve to the primary constructor.
        // Without it, overload resolution would pick this same, more specific constructor and the
        // delegation would cycle.
        constructor(
            carInfo: String,
            standardLicencePlate: LicencePlateType.Standard
        ) : this(carInfo, standardLicencePlate as LicencePlateType)

        constructor(
            carInfo: String,
            disabledLicencePlate: LicencePlateType.DisabledLicencePlate
        ) : this(carInfo, disabledLicencePlate as LicencePlateType)

        constructor(
            carInfo: String,
            oldLicencePlate: LicencePlateType.OldLicencePlate
        ) : this(carInfo, oldLicencePlate as LicencePlateType)

        @Composable
        override fun Content(
            driverName: String,
            driverPictureUrl: String,
            status: TripStatus,
            callMode: CallMode,
            isCallEnabled: Boolean,
            isChatEnabled: Boolean,
            onCallPressed: () -> Unit,
            onChatPressed: () -> Unit,
            onDriverPictureClicked: () -> Unit,
        ) {
            // Assigned, Arrived and DranoNix share one layout, and Onboard has its own. These four
            // statuses are every TripStatus case, as the exhaustive when expressions in Motor
            // show.
            when (status) {
                TripStatus.Assigned, TripStatus.Arrived, TripStatus.DranoNix -> {
                    // Only Assigned gets the medium plate and no extra gap above the contact
                    // buttons. For example, Arrived gives a Large plate and contactTopPadding =
                    // padding8.
                    CabRow(
                        driverPictureUrl = driverPictureUrl,
                        driverName = driverName,
                        vehicleName = carInfo,
                        type = licencePlateType,
                        size = if (status == TripStatus.Assigned) LicencePlateSize.Medium else LicencePlateSize.Large,
                        callMode = callMode,
                        enabled = isCallEnabled,
                        onCallPressed = onCallPressed,
                        onChatPressed = onChatPressed,
                        contactTopPadding = if (status == TripStatus.Assigned) 0.dp else GalrotixTheme.paddings.padding8,
                        onDriverPictureClicked = onDriverPictureClicked
                    )
                }
                TripStatus.Onboard -> {
                    // No plate size is passed here. The contact section appears only when
                    // isChatEnabled is true, which is the only place this row uses that flag.
                    OnboardCabRow(
                        driverPictureUrl = driverPictureUrl,
                        driverName = driverName,
                        vehicleName = carInfo,
                        type = licencePlateType,
                        callMode = callMode,
                        enabled = isCallEnabled,
                        onCallPressed = onCallPressed,
                        onChatPressed = onChatPressed,
                        onDriverPictureClicked = onDriverPictureClicked,
                        showContact = isChatEnabled
                    )
                }
            }
        }
    }

    /**
     * Takes only the biker plate type and has no car description, so MotorRow gets no vehicle
     * name.
     */
    data class Motor(
        private val motorLicencePlate: LicencePlateType.BikerDriverInfo
    ) : GalrotixDriverInfoOptionsType {
        @Composable
        override fun Content(
            driverName: String,
            driverPictureUrl: String,
            status: TripStatus,
            callMode: CallMode,
            isCallEnabled: Boolean,
            isChatEnabled: Boolean,
            onCallPressed: () -> Unit,
            onChatPressed: () -> Unit,
            onDriverPictureClicked: () -> Unit,
        ) {
            // These values are computed before the call so each status rule lives in one helper.
            val licencePlateSize = getLicencePlateSize(status)
            val verticalPadding = getVerticalPadding(status)

            MotorRow(
                driverPictureUrl = driverPictureUrl,
                driverName = driverName,
                type = motorLicencePlate,
                callMode = callMode,
                enabled = isCallEnabled,
                onCallPressed = onCallPressed,
                onChatPressed = onChatPressed,
                showContact = getChatSectionVisibility(status),
                verticalPadding = verticalPadding,
                contactTopPadding = getChatTopPadding(status),
                size = licencePlateSize,
                onDriverPictureClicked = onDriverPictureClicked
            )
        }

        @Composable
        fun getVerticalPadding(status: TripStatus): Dp {
            return when (status) {
                TripStatus.Assigned -> GalrotixTheme.paddings.padding8
                TripStatus.DranoNix -> GalrotixTheme.paddings.padding8
                TripStatus.Arrived -> GalrotixTheme.paddings.padding8
                TripStatus.Onboard -> GalrotixTheme.paddings.padding6
            }
        }

        @Composable
        fun getChatSectionVisibility(status: TripStatus): Boolean {
            return when (status) {
                TripStatus.Assigned -> true
                TripStatus.DranoNix -> true
                TripStatus.Arrived -> true
                TripStatus.Onboard -> false
            }
        }

        @Composable
        fun getChatTopPadding(status: TripStatus): Dp {
            return when (status) {
                TripStatus.Assigned -> 0.dp
                TripStatus.DranoNix -> 0.dp
                TripStatus.Arrived -> GalrotixTheme.paddings.padding8
                TripStatus.Onboard -> 0.dp
            }
        }

        @Composable
        fun getLicencePlateSize(status: TripStatus): LicencePlateSize {
            return when (status) {
                TripStatus.Assigned -> LicencePlateSize.Medium
                TripStatus.DranoNix -> LicencePlateSize.Large
                TripStatus.Arrived -> LicencePlateSize.Large
                TripStatus.Onboard -> LicencePlateSize.Medium
            }
        }
    }
}
