// Stand-in for the Mapbox Maps SDK v10 interface of the same name (the SDK is not served by any registry).
package com.mapbox.maps.plugin.delegates

interface MapCameraManagerDelegate
