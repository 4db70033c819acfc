package storage

import app.callcenter.PhoneNumberHolder
import app.model.PhoneNumber

/**
 * In-memory call-center number: empty until the app config sets it.
 */
class PhoneNumberHolderImpl : PhoneNumberHolder {
    @Volatile
    private var number: PhoneNumber = PhoneNumber("")

    override fun getNumber(): PhoneNumber = number

    override fun setNumber(number: PhoneNumber) {
        this.number = number
    }
}
