package ridemapping

/**
 * Converts ride data between the API and the app; RideMappingConverterImpl serves it.
 */
interface RideMappingConverter
