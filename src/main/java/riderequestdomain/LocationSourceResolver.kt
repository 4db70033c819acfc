package riderequestdomain

/**
 * Registered by the ride request module; no class in the tree injects it or calls a member of it,
 * so it holds none.
 */
class LocationSourceResolver
