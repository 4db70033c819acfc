package ir.dorravo

/**
 * The Metrix SDK's handle, as analytics events receive it in their Metrix callback; the SDK's
 * calls stand on [MetrixApi].
 */
class Metrix
