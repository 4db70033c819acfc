/*
 * Defines the serializable shape of the static resource response and two ready-made instances of
 * it. The data class maps each JSON key to a nested DTO. Only mapStyle must be present when
 * decoding, because the other four properties default to null. The companion object builds Mock
 * from each nested type's own mock and builds Fake from literal values, so either can stand in
 * wherever a decoded response is expected.
 */
package app.api.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the Kotlin class name in the serial descriptor, and the name
 * is used exactly as written. When decoding, a missing mapStyle key makes kotlinx.serialization
 * throw a missing-field error. A missing key for any other property leaves it null. Under the
 * library's default Json settings, encodeDefaults is false, so properties still equal to their
 * null default are left out when encoding.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.staticresource.StaticResourceResponseDto")
data class StaticResourceResponseDto(
    @SerialName("mapStyle")
    val mapStyle: MapStyleThemeDto,
    @SerialName("routeStyle")
    val routeStyle: RouteStyleResourceDto? = null,
    @SerialName("privacyPolicy")
    val privacyPolicy: PrivacyPolicyDto? = null,
    @SerialName("supportInfo")
    val supportInfo: SupportInfoDto? = null,
    @SerialName("crowdsourcing")
    val crowdsourcing: CrowdsourcingResourceDto? = null,
) {

    /**
     * Both values are created once, when the companion object is first accessed, and are shared by
     * every caller. The data class is immutable, so callers get a new instance only through copy.
     */
    public companion object {
        /**
         * The arguments are positional, so their order must follow the constructor: mapStyle,
         * routeStyle, privacyPolicy, supportInfo, crowdsourcing. Reordering the constructor
         * parameters without updating this call would fail to compile, because each argument would
         * no longer match its parameter type.
         */
        public val Mock: StaticResourceResponseDto = StaticResourceResponseDto(
            MapStyleThemeDto.mock,
            RouteStyleResourceDto.mock,
            PrivacyPolicyDto.mock,
            SupportInfoDto.mock,
            CrowdsourcingResourceDto.mock,
        )

        /**
         * Every property is filled with named or literal arguments, so Fake does not depend on the
         * nested mocks. The invisibleLayers navigation list holds 16 layer identifiers, and its
         * home list is empty. The privacy policy has seven sections. The first section has an
         * empty title, and both the first and the last section have no bullet points. supportInfo
         * is passed two positional values, and the second is null. The crowdsourcing in-ride
         * resource has an empty items list. Code that reads Fake should therefore handle empty
         * titles and empty lists.
         */
        public val Fake: StaticResourceResponseDto = StaticResourceResponseDto(
            mapStyle = MapStyleThemeDto(
                light = "https://tiles.example/styles/driver_v10.4/style.json",
                dark = "https://tiles.example/styles/driver_dark_v10.4/style.json",
                invisibleLayers = InvisibleLayersDto(
                    navigation = listOf(
                        "poi_attraction_point",
                        "poi_attraction",
                        "poi_mall",
                        "poi_mall_point",
                        "poi_university_point",
                        "poi_university",
                        "poi_hotel_point",
                        "poi_library",
                        "poi_cinema_point",
                        "poi_cinema",
                        "poi_museum_point",
                        "poi_museum",
                        "poi_stadium",
                        "poi_police_point",
                        "poi_police",
                        "poi_parking"
                    ),
                    home = emptyList()
                )
            ),
            routeStyle = RouteStyleResourceDto(
                route = "https://static.tiles.example/map/navigation/styles/app_v1.0_navigation.json",
            ),
            privacyPolicy = PrivacyPolicyDto(
                sections = listOf(
                    PolicySectionDto(
                        title = "",
                        description = "اپ نمونه به حفظ حریم خصوصی و امنیت اطلاعات شما اهمیت زیادی می‌دهد. در این صفحه، توضیح می‌دهیم که چگونه اطلاعات شما را جمع‌آوری، استفاده و از آن‌ها محافظت می‌کنیم.",
                        bulletPoints = listOf()
                    ),
                    PolicySectionDto(
                        title = "چه اطلاعاتی را جمع‌آوری می‌کنیم؟",
                        description = "ما ممکن است اطلاعات زیر را از کاربران جمع‌آوری کنیم:",
                        bulletPoints = listOf(
                            BulletPointDto(
                                title = "اطلاعات موقعیت‌مکانی",
                                description = "داده‌های مرتبط با موقعیت جغرافیایی شما برای ارائه خدمات مسیریابی."
                            ),
                            BulletPointDto(
                                title = "اطلاعات کاربری",
                                description = "شامل رفتار کاربر و تعاملات با اپلیکیشن برای بهبود عملکرد آن."
                            )
                        )
                    ),
                    PolicySectionDto(
                        title = "چگونه از اطلاعات شما استفاده می‌کنیم؟",
                        description = "اطلاعات جمع‌آوری‌شده به منظورهای زیر استفاده می‌شود:",
                        bulletPoints = listOf(
                            BulletPointDto(title = "", description = "ارائه و بهبود خدمات مسیریابی."),
                            BulletPointDto(title = "", description = "تحلیل رفتار کاربران برای بهبود تجربه کاربری."),
                            BulletPointDto(title = "", description = "ارتقای قابلیت‌های اپلیکیشن بر اساس نیازهای شما.")
                        )
                    ),
                    PolicySectionDto(
                        title = "چگونه امنیت اطلاعات شما را تضمین می‌کنیم؟",
                        description = "امنیت اطلاعات شما برای ما اولویت دارد، به همین دلیل برای محافظت از آن‌ها روش‌های امنیتی مناسبی را استفاده می‌کنیم، شامل:",
                        bulletPoints = listOf(
                            BulletPointDto(title = "", description = "استفاده از رمزگذاری برای محافظت از اطلاعات حساس."),
                            BulletPointDto(title = "", description = "توانایی دسترسی به اطلاعات شما فقط توسط افراد مجاز.")
                        )
                    ),
                    PolicySectionDto(
                        title = "آیا اطلاعات شما به اشتراک گذاشته می‌شود؟",
                        description = "ما اطلاعات شما را با هیچ شخص یا سازمان ثالثی به اشتراک نخواهیم گذاشت مگر در موارد زیر:",
                        bulletPoints = listOf(
                            BulletPointDto(title = "", description = "با رضایت شما."),
                            BulletPointDto(title = "", description = "در صورت نیاز به رعایت قوانین و مقررات مربوط.")
                        )
                    ),
                    PolicySectionDto(
                        title = "حقوق شما در مقابل ما چیست؟",
                        description = "شما حق دارید:",
                        bulletPoints = listOf(
                            BulletPointDto(title = "", description = "درخواست اصلاح یا حذف اطلاعات خود را بدهید."),
                            BulletPointDto(title = "", description = "درخواست توقف استفاده از داده‌های خود را کنید.")
                        )
                    ),
                    PolicySectionDto(
                        title = "تغییرات در سیاست حریم خصوصی",
                        description = "گاهی اوقات ممکن است این سیاست را به‌روزرسانی کنیم. هر گونه تغییر در این سیاست در این صفحه اعلام خواهد شد.",
                        bulletPoints = listOf()
                    )
                )
            ),
            supportInfo = SupportInfoDto(
                "02155550100",
                null
            ),
            crowdsourcing = CrowdsourcingResourceDto(
                InRideCrowdsourcingResourceDto(
                    items = emptyList()
                )
            ),
        )
    }

}
