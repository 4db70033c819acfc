/*
 * Lists the three kinds of change: add, update and delete.
 */
package taxi.tap30.passenger.domain.entity

enum class Operation {
    ADD, UPDATE, DELETE
}
