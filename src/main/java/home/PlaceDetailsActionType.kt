package home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Constants are serialized by their names, so renaming one changes the emitted value and breaks
 * decoding of earlier payloads, while reordering them does not. The fixed serial name keeps the
 * descriptor name independent of this package.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.home.PlaceDetailsActionType")
enum class PlaceDetailsActionType {
    /** Закрытие экрана карточки */
    PLACE_DETAILS_ACTION_TYPE_CANCEL,

    /** Нажатие кнопки "Поделиться" */
    PLACE_DETAILS_ACTION_TYPE_SHARE,

    /** Сворачивание превью */
    PLACE_DETAILS_ACTION_TYPE_PREVIEW_COLLAPSE,

    /** Разворачивание превью */
    PLACE_DETAILS_ACTION_TYPE_PREVIEW_EXPAND,

    /** Нажатие кнопки заказа поездки */
    PLACE_DETAILS_ACTION_TYPE_TRIP_WITH_SOLLAFEN,

    /** Переключение табов в превью */
    PLACE_DETAILS_ACTION_TYPE_PREVIEW_TAB_CLICK,

    /** Копирование адреса точки */
    PLACE_DETAILS_ACTION_TYPE_COPY_ADDRESS,

    /** Копирование координат точки */
    PLACE_DETAILS_ACTION_TYPE_COPY_LOCATION,

    /** Переход на сайт */
    PLACE_DETAILS_ACTION_TYPE_WEBSITE_CLICK,

    /** Скрытие полного расписания */
    PLACE_DETAILS_ACTION_TYPE_OPENING_HOUR_COLLAPSE,

    /** Разворачивание полного расписания */
    PLACE_DETAILS_ACTION_TYPE_OPENING_HOUR_EXPAND,

    /** Нажатие кнопки "Попробовать снова" */
    PLACE_DETAILS_ACTION_TYPE_RETRY_CLICK,

    /** Открытие диалога жалобы на неприемлемый контент */
    PLACE_DETAILS_ACTION_TYPE_INAPPROPRIATE_REPORT_OPEN,

    /** Закрытие диалога жалобы на неприемлемый контент */
    PLACE_DETAILS_ACTION_TYPE_INAPPROPRIATE_REPORT_CLOSE,

    /** Оценка звездами */
    PLACE_DETAILS_ACTION_TYPE_RATING_STAR_CLICK,
    PLACE_DETAILS_ACTION_TYPE_ADD_OPENING_HOUR_CLICK,
    PLACE_DETAILS_ACTION_TYPE_ADD_PHONE_NUMBER_CLICK,
    PLACE_DETAILS_ACTION_TYPE_ADD_WEBSITE_CLICK,
    PLACE_DETAILS_ACTION_TYPE_EDIT_INFORMATION_CLICK,
}
