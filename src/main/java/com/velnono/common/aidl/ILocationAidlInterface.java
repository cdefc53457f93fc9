/*
 * Written as the AIDL tool generates it from ILocationAidlInterface.aidl.
 */
package com.velnono.common.aidl;

/** The location service: other processes push the latest location to it. */
public interface ILocationAidlInterface extends android.os.IInterface {

    /**
     * Receiving side: the location service subclasses Stub, and the binder hands each pushed
     * location to onTransact.
     */
    public static abstract class Stub extends android.os.Binder implements com.velnono.common.aidl.ILocationAidlInterface {
        /**
         * Both processes must use the same descriptor, because it is the token checked on every
         * call and the key for the local lookup.
         */
        private static final java.lang.String DESCRIPTOR = "com.velnono.common.aidl.ILocationAidlInterface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a binder from the same process gives the service object for
         * direct calls, and any other binder is wrapped in a Proxy.
         */
        public static com.velnono.common.aidl.ILocationAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.velnono.common.aidl.ILocationAidlInterface))) {
                return ((com.velnono.common.aidl.ILocationAidlInterface) iin);
            }
            return new com.velnono.common.aidl.ILocationAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Only updateLocation and the descriptor query are handled here; other codes go to the
            // Binder's default handling.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_updateLocation: {
                    // Throws if the parcel was not written for this interface.
                    data.enforceInterface(descriptor);
                    com.velnono.common.aidl.bean.LocationBean _arg0;
                    // A leading int says whether a LocationBean follows. 0 means null and no
                    // further data; any other value means the bean follows and is read by its
                    // CREATOR, which must read in the order its writeToParcel writes.
                    if ((0 != data.readInt())) {
                        _arg0 = com.velnono.common.aidl.bean.LocationBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.updateLocation(_arg0);
                    // Marks success for the caller's readException.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Caller side: pushes a location to the service across processes.
         */
        public static class Proxy implements com.velnono.common.aidl.ILocationAidlInterface {
            private android.os.IBinder mRemote;

            /**
             * The constructor is package-private, so outside this package a Proxy is obtained only
             * through asInterface.
             */
            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void updateLocation(com.velnono.common.aidl.bean.LocationBean location) throws android.os.RemoteException {
                // Pooled parcels, returned in finally even if transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence flag first and then the bean; the Stub reads them in
                    // this order.
                    if ((location != null)) {
                        _data.writeInt(1);
                        // Flags 0 means the bean is written as a plain argument, with no
                        // return-value handling.
                        location.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Not oneway: the caller blocks until the service has handled the location and
                    // replied.
                    mRemote.transact(Stub.TRANSACTION_updateLocation, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The only method, so its code is the first call code; both processes must agree on it.
         */
        static final int TRANSACTION_updateLocation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void updateLocation(com.velnono.common.aidl.bean.LocationBean location) throws android.os.RemoteException;
}
