/*
 * Describes the OAID binder service and a hand-written proxy that reaches it through raw Binder
 * transactions. Each proxy method uses a transaction code counted up from FIRST_CALL_TRANSACTION
 * and then parses the reply. The order of these codes must match the remote service's method
 * order.
 */
package ir.dorravo.oaid

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/** The OAID service's binder interface, read through [Stub.Proxy] when the service is in another process. */
internal interface OpenDeviceIdentifierService : IInterface {
    fun getOaid(): String?
    fun isTrackLimited(): Boolean

    abstract class Stub {
        class Proxy(private val remote: IBinder) : OpenDeviceIdentifierService {
            override fun asBinder() = remote
            override fun getOaid(): String? = call(IBinder.FIRST_CALL_TRANSACTION) { it.readString() }
            /**
             * The remote side answers with an int, and any nonzero value reads as true.
             */
            override fun isTrackLimited(): Boolean = call(IBinder.FIRST_CALL_TRANSACTION + 1) { it.readInt() != 0 }

            /**
             * Both parcels are recycled in finally, even when transact throws or readException
             * rethrows an error that the remote side wrote into the reply.
             */
            private fun <T> call(code: Int, read: (Parcel) -> T): T {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                    remote.transact(code, data, reply, 0)
                    reply.readException()
                    return read(reply)
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }
}
