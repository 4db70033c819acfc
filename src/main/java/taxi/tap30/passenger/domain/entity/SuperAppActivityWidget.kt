/*
 * Configuration for an activity widget: an enable flag, a nullable cab flag, optional polling
 * settings and a text template. Each class has a companion default.
 */
package taxi.tap30.passenger.domain.entity

data class SuperAppActivityWidget(
    val enable: Boolean,
    val cabEnabled: Boolean?,
    val polling: PollingConfig?,
    val multiWidgetText: String
) {

    data class PollingConfig(
        val enable: Boolean,
        val intervalMillis: Long,
    ) {
        companion object {
            /**
             * Polling is off by default, and its interval is 60000 ms, which is one minute.
             */
            val default: PollingConfig = PollingConfig(
                enable = false,
                intervalMillis = 60000,
            )
        }
    }

    companion object {

        val default: SuperAppActivityWidget = SuperAppActivityWidget(
            enable = true,
            cabEnabled = true,
            polling = PollingConfig.default,
            multiWidgetText = "%s سفارش فعال"
        )
    }

}
