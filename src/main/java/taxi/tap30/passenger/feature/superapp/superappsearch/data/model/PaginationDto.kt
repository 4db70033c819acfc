package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

/** The search response's "pagination" object; no caller reads its fields. */
class PaginationDto
