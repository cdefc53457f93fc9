/*
 * Written as the AIDL tool generates it from IActivityManagerAidlInterface.aidl.
 */
package com.velnono.common.aidl;

/** The activity-manager service: processes register a callback it can call back on. */
public interface IActivityManagerAidlInterface extends android.os.IInterface {

    /**
     * Receiving side: a service subclasses Stub to implement the two methods, and the binder hands
     * incoming transactions to onTransact.
     */
    public static abstract class Stub extends android.os.Binder implements com.velnono.common.aidl.IActivityManagerAidlInterface {
        /**
         * The descriptor is both the key for the local-interface lookup and the token that every
         * call is checked against, so both processes must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.velnono.common.aidl.IActivityManagerAidlInterface";

        public Stub() {
            // Attaching lets queryLocalInterface on this binder return the object itself to
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into a usable interface. Null stays null, and a binder from the same
         * process yields the object itself, so calls run directly without parcels. Any other
         * binder is wrapped in a Proxy.
         */
        public static com.velnono.common.aidl.IActivityManagerAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.velnono.common.aidl.IActivityManagerAidlInterface))) {
                return ((com.velnono.common.aidl.IActivityManagerAidlInterface) iin);
            }
            return new com.velnono.common.aidl.IActivityManagerAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Dispatches by transaction code; codes not listed go to the Binder's default
            // handling.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a descriptor query with the interface name.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    // Throws if the parcel's interface token is not this descriptor, so a call
                    // written for another interface stops here.
                    data.enforceInterface(descriptor);
                    com.velnono.common.aidl.callback.IActivityCallbackAidlInterface _arg0;
                    // A null binder comes back as a null callback; a binder from another process
                    // becomes a Proxy that the service can call back through.
                    _arg0 = com.velnono.common.aidl.callback.IActivityCallbackAidlInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    // Marks the reply as successful; the Proxy's readException reads this marker.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(descriptor);
                    com.velnono.common.aidl.callback.IActivityCallbackAidlInterface _arg0;
                    _arg0 = com.velnono.common.aidl.callback.IActivityCallbackAidlInterface.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Caller side: each method packs its arguments into a parcel, sends them over the remote
         * binder and waits for the reply.
         */
        public static class Proxy implements com.velnono.common.aidl.IActivityManagerAidlInterface {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder itself, so the same binder can be passed on or
                // compared.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCallback(com.velnono.common.aidl.callback.IActivityCallbackAidlInterface callback) throws android.os.RemoteException {
                // Parcels come from a shared pool and are returned in finally, even when transact
                // throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The callback travels as its binder, so the service gets a live reference to
                    // an object in this process; a null callback is sent as a null binder.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flag 0 makes this a two-way call: the calling thread blocks until the
                    // service's onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    // Rethrows an exception that the service wrote into the reply; a successful
                    // reply throws nothing.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(com.velnono.common.aidl.callback.IActivityCallbackAidlInterface callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Mirrors registerCallback; the service receives the same kind of binder and
                    // can match it against one registered earlier.
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in method order. Both processes must use
         * the same order, or a call reaches the wrong method.
         */
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void registerCallback(com.velnono.common.aidl.callback.IActivityCallbackAidlInterface callback) throws android.os.RemoteException;

    public void unregisterCallback(com.velnono.common.aidl.callback.IActivityCallbackAidlInterface callback) throws android.os.RemoteException;
}
