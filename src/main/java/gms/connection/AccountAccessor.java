package gms.connection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Gives out the account a request acts for; Stub is the local side, AccountAccessorProxy a remote one.
 */
public interface AccountAccessor extends IInterface {

    class Stub extends Binder implements AccountAccessor {
        public Stub() {
            attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
