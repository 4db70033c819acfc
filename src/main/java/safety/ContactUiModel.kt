/*
 * One contact row for display; isRemoving defaults to false.
 */
package safety

data class ContactUiModel(
  val id: String,
  val phoneNumber: String,
  val name: String,
  val isRemoving: Boolean = false
)
