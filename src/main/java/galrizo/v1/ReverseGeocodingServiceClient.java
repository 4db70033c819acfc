package galrizo.v1;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

/**
 * Reverse Geocoding Service
 * 
 * Provides methods for reverse geocoding coordinates to address information.
 */
public interface ReverseGeocodingServiceClient extends Service {
    /**
     * Reverses geocoding from coordinates to address information
     */
    GrpcCall<ReverseRequest, ReverseResponse> Reverse();
}
