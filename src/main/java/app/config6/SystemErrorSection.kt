/*
 * Labels the operation a SystemError came from; constants serialize by name, so renaming one
 * changes the serialized form.
 */
package app.config6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.sollafen.core.presentation.model.SystemErrorSection")
enum class SystemErrorSection {
  ADD_LOG,
  COLLECT_LOG_COUNT,
  TIMER,
  GET_LOGS_WITH_CONSTRAINT,
  REMOVE_LOGS,
  NEXT_SECTION_OF_LOGS,
  CALCULATE_DATABASE_SIZE
}
