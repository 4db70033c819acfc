package app.delivery.contacts

/**
 * Acts on a Selection, whereas PersonAction acts on a StatedPeykPersonInfo.
 */
interface PersonInfoAction {
    fun execute(person: Selection2)
}
