package riderequestdomain

import ridelocation.RideLocationSource

/**
 * Registered by the ride request module under RideLocationSource; no class in the tree injects it
 * or calls a member of it, so it holds none.
 */
class RideLocationResolver : RideLocationSource
