package app.resource

data class InRideCrowdsourcingItemResource(
    val id: String,
    val title: String,
    val icon: String
){
    companion object {
        /**
         * Mock uses empty strings because all three fields are non-null.
         */
        val mock = InRideCrowdsourcingItemResource("", "", "")
    }
}
