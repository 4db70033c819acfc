package taxi.tap30.api

/**
 * The "carpool" entry of the config response. No reader takes any of its keys yet, so none is
 * declared; Gson skips the entry's contents.
 */
class CarpoolConfigDto
