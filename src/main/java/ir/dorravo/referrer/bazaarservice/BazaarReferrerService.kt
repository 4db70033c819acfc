/*
 * Describes the referrer provider binder service and a proxy that calls it with raw transactions.
 * requestReferrer sends the package name and gets back an optional Bundle. consumeReferrer sends
 * the package name and the install time, and reads nothing back. The shared call helper runs one
 * fixed order: interface token, arguments, transact, then rethrowing any remote exception before
 * the reply is parsed.
 */
package ir.dorravo.referrer.bazaarservice

import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/** Cafe Bazaar's referrer provider service, called through [Stub.Proxy] when it lives in Bazaar's process. */
internal interface BazaarReferrerService : IInterface {
    fun requestReferrer(packageName: String): Bundle?
    fun consumeReferrer(packageName: String, installTime: Long)

    abstract class Stub {
        class Proxy(private val remote: IBinder) : BazaarReferrerService {
            override fun asBinder() = remote
            override fun requestReferrer(packageName: String): Bundle? = call(IBinder.FIRST_CALL_TRANSACTION, { it.writeString(packageName) }) {
                // A leading int says whether a Bundle follows, the same way AIDL writes a nullable
                // parcelable; zero yields null.
                if (it.readInt() != 0) Bundle.CREATOR.createFromParcel(it) else null
            }
            override fun consumeReferrer(packageName: String, installTime: Long) =
                call(IBinder.FIRST_CALL_TRANSACTION + 1, { it.writeString(packageName); it.writeLong(installTime) }) {}

            /**
             * The parcels are recycled in finally even if transact or readException throws, so a
             * failed call leaks neither parcel.
             */
            private fun <T> call(code: Int, write: (Parcel) -> Unit, read: (Parcel) -> T): T {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.farsitel.bazaar.referrerprovider.ReferrerProviderService")
                    write(data)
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
