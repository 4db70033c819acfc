// Stand-in: the ripple tracker SDK's configuration type is not in the tree and no registry serves it.
// Only what its callers use is here: they pass a config around (SolvavioRippleConfig, the Koin
// "CabRipple"/"SuperAppRipple" factories) and read none of its members.
package ripple.core

class RippleConfig
