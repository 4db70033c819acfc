/*
 * Holds the add-number form state, with constructor values stored as given and not cleaned by
 * phoneChanged. Every change goes through applyState with a State copy.
 */
package addnumber

import app.dispatch.CoroutineDispatcherProvider
import app.basevm.BaseViewModel2

class AddSafetyNumberViewModel(
    phoneNumber: String,
    name: String,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseViewModel2<AddSafetyNumberViewModel.State>(
    AddSafetyNumberViewModel.State(name, phoneNumber),
    coroutineDispatcherProvider,
) {

    data class State(val name: String = "", val phone: String = "") {
        /**
         * The phone must be exactly 11 characters, and a name of only spaces still passes.
         */
        val isOk get() = name.isNotEmpty() && phone.length == 11
    }

    // Normalizes "+98" to "0", keeps at most 11 digits and accepts only a lone "0" or a number starting with "09".
    fun phoneChanged(phone: String) {
        // For example, "+98 912 345 6789" becomes "09123456789" and is kept. "98912..." has no
        // plus, so it stays as it is, fails the "09" check and is cleared.
        val clean = phone
            .replace("+98", "0")
            .toList()
            .filter { it.isDigit() }
            .take(11)
            .joinToString("")
            .let {
                // A lone "0" is allowed so typing can begin. Any other value that breaks the rule
                // clears the whole phone.
                if ((it.length == 1 && it.startsWith("0")) || (it.length > 1 && it.startsWith("09"))) {
                    it
                } else {
                    ""
                }
            }

        applyState { copy(phone = clean) }
    }

    /**
     * A null name becomes "", which leaves isOk false.
     */
    fun onContactSelected(phoneNumber: String, name: String?) {
        nameChanged(name ?: "")
        phoneChanged(phoneNumber)
    }

    fun nameChanged(name: String) {
        applyState { copy(name = name) }
    }

}
