package ripple.core

/**
 * Marker for every payload that an event may carry; payload classes encode to a JSON object.
 */
interface Payload

typealias Payload2 = Payload

typealias EventPayload = Payload

typealias OrderPayload = Payload

/**
 * Marker for the plain models that payloads embed (filters, pages, rewards).
 */
interface CoreModel
