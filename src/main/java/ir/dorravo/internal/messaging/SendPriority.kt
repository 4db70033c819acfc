/*
 * The two send priorities a message can carry; StoredMessage and each event hold one.
 */
package ir.dorravo.internal.messaging

enum class SendPriority { IMMEDIATE, WHENEVER }
