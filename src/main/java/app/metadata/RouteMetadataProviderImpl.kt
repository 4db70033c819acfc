/*
 * Supplies request metadata built from the active route geometry, which is read anew on each
 * getMetadata call.
 */
package app.metadata

import app.navigation.format.GetActiveRouteGeometryUseCase

open class RouteMetadataProviderImpl(
  private val getActiveRouteGeometryUseCase: GetActiveRouteGeometryUseCase
) : MetadataProvider {

  override fun getMetadata(): GeolocateRequestMetaData {
    return GeolocateRequestMetaData(getActiveRouteGeometryUseCase.execute())
  }
}
