/*
 * Defines a one-method Binder interface that asks whether auto-update is enabled for a given name.
 * Stub is the serving side and Proxy is the calling side. A client gets the interface from an
 * IBinder through Stub.asInterface. The Proxy writes the interface token and the name into a
 * Parcel and sends transaction code 1. Stub.onTransact checks that token, calls the
 * implementation, then writes a no-exception header followed by the result as an int. Both sides
 * must agree on DESCRIPTOR and on code 1.
 */
package autoupdate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AutoUpdateCheckService extends IInterface {
    /**
     * Serves as the interface token on both sides, so Stub and Proxy must be built with the same
     * value or calls between them fail the token check.
     */
    public static final String DESCRIPTOR = "com.farsitel.bazaar.IAutoUpdateCheckService";

    boolean isAutoUpdateEnabled(String name) throws RemoteException;

    public static abstract class Stub extends Binder implements AutoUpdateCheckService {
        public Stub() {
            attachInterface(this, AutoUpdateCheckService.DESCRIPTOR);
        }

        public static AutoUpdateCheckService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(AutoUpdateCheckService.DESCRIPTOR);
            // A binder from another process has no local interface, so its calls go through a
            // Proxy that marshals them into Parcels.
            if (localInterface == null || !(localInterface instanceof AutoUpdateCheckService)) {
                return new Proxy(iBinder);
            }
            return (AutoUpdateCheckService) localInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes carry the interface token
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(AutoUpdateCheckService.DESCRIPTOR);
            }
            if (code == 1598968902) {
                // INTERFACE_TRANSACTION: report the interface descriptor
                reply.writeString(AutoUpdateCheckService.DESCRIPTOR);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                boolean isAutoUpdateEnabled = isAutoUpdateEnabled(data.readString());
                // The no-exception header must come before the result because Proxy calls
                // readException before readInt.
                reply.writeNoException();
                reply.writeInt(isAutoUpdateEnabled ? 1 : 0);
                return true;
            }
        }

        public static class Proxy implements AutoUpdateCheckService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return AutoUpdateCheckService.DESCRIPTOR;
            }

            @Override // autoupdate.AutoUpdateCheckService
            public boolean isAutoUpdateEnabled(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AutoUpdateCheckService.DESCRIPTOR);
                    data.writeString(name);
                    // Flags 0 makes the call wait for the answer, so reply is filled when transact
                    // returns.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the Parcel pool even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
