/*
 * Written as the AIDL tool generates it from IActivityCallbackAidlInterface.aidl.
 */
package com.velnono.common.aidl.callback;

/** Callback the activity-manager service calls in each bound process. */
public interface IActivityCallbackAidlInterface extends android.os.IInterface {

    /**
     * Receiving side: a process subclasses Stub to handle the service's signal and passes this
     * binder to registerCallback.
     */
    public static abstract class Stub extends android.os.Binder implements com.velnono.common.aidl.callback.IActivityCallbackAidlInterface {
        /**
         * Must match on both sides, as it is checked against the token of every incoming call.
         */
        private static final java.lang.String DESCRIPTOR = "com.velnono.common.aidl.callback.IActivityCallbackAidlInterface";

        public Stub() {
            // Lets the service, when it runs in the same process, get this object back directly
            // from asInterface.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Used by the service on the binder it received: a binder from the same process gives the
         * object itself, and one from another process gives a Proxy.
         */
        public static com.velnono.common.aidl.callback.IActivityCallbackAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.velnono.common.aidl.callback.IActivityCallbackAidlInterface))) {
                return ((com.velnono.common.aidl.callback.IActivityCallbackAidlInterface) iin);
            }
            return new com.velnono.common.aidl.callback.IActivityCallbackAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Only the callback and the descriptor query are handled here; other codes go to the
            // Binder's default handling.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_handleCallback: {
                    // Throws if the token is not this descriptor.
                    data.enforceInterface(descriptor);
                    // No arguments follow the token; the call only signals that something
                    // happened.
                    this.handleCallback();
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
         * Service side: lets the service call the handler that a client process registered.
         */
        public static class Proxy implements com.velnono.common.aidl.callback.IActivityCallbackAidlInterface {
            private android.os.IBinder mRemote;

            /**
             * Package-private, so outside this package a Proxy is obtained only through
             * asInterface.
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
            public void handleCallback() throws android.os.RemoteException {
                // Pooled parcels, returned in finally even if transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // Only the interface token is written, since the call carries no data.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A two-way call, so the service's thread waits until the client's handler
                    // returns.
                    mRemote.transact(Stub.TRANSACTION_handleCallback, _data, _reply, 0);
                    // Rethrows any exception the client's handler wrote into the reply.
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
        static final int TRANSACTION_handleCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void handleCallback() throws android.os.RemoteException;
}
