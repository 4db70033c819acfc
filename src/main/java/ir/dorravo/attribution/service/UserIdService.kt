package ir.dorravo.attribution.service

/** The user-id server API; UserIdDependencies builds it. */
internal interface UserIdService
