/*
 * Holds one MessageCourier reference, exposed read-only as messageCourier.
 */
package ir.dorravo.messaging.registry

import ir.dorravo.internal.messaging.message.MessageCourier

class MessageCourierHolder(val messageCourier: MessageCourier)
