/*
 * Single-method contract that supplies a GeolocateRequestMetaData object to its callers.
 */
package app.metadata;

public interface MetadataProvider {
  GeolocateRequestMetaData getMetadata();
}
