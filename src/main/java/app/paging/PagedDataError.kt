package app.paging

/** True while the last page request failed; asking for the page again leaves this state. */
val PagedData<*>.isError: Boolean
    get() = this is ErrorState
