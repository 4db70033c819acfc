package ir.dorravo.network

/** The server's answer to a posted parcel: the user id it assigned. */
class ResponseModel(val userId: String)
