package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

/**
 * A vendor in the old search response has the same shape as in the current one.
 */
typealias OldVendorDocumentDto = VendorDocumentDto
