package ridelocation

/**
 * The ride request module binds RideLocationResolver to this type; no class in the tree injects it
 * or calls a member of it, so it declares none.
 */
interface RideLocationSource
