package app.callcenter

import app.model.PhoneNumber

interface PhoneNumberHolder {
    /**
     * Holds a number as a plain String; nothing here restricts its format or nullness.
     */
    fun getNumber(): PhoneNumber

    fun setNumber(number: PhoneNumber)
}
