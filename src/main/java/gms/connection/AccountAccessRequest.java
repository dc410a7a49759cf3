/*
 * Parcelable request carrying an account accessor binder, an account reference and two flags,
 * written in the SafeParcel field-id format. Equality compares the account, then the
 * AccountAccessor interface obtained from each side's binder.
 */
package gms.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import gms.result.AccountRef;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountAccessRequest extends AbstractSafeParcelable {
    /**
     * Reads what writeToParcel writes, so it has to use the same field ids, 1 to 5.
     */
    public static final Parcelable.Creator<AccountAccessRequest> CREATOR = new AccountAccessRequestCreator();
    public final IBinder accountAccessor;
    public final AccountRef account;
    public final boolean enableAccountSync;
    public final boolean enableDefaultAccount;
    public final int version;

    public AccountAccessRequest(int version, IBinder accountAccessor, AccountRef account, boolean enableAccountSync, boolean enableDefaultAccount) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.account = account;
        this.enableAccountSync = enableAccountSync;
        this.enableDefaultAccount = enableDefaultAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a length slot that finishObjectHeader fills in, so every
        // field write must come between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // With writeNull false, a null binder or account is left out of the parcel entirely
        // instead of being written as an empty field.
        SafeParcelWriter.writeIBinder(parcel, 2, this.accountAccessor, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.account, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.enableAccountSync);
        SafeParcelWriter.writeBoolean(parcel, 5, this.enableDefaultAccount);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final boolean equals(Object obj) {
        AccountAccessor accountAccessor;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessRequest)) {
            return false;
        }
        AccountAccessRequest accountAccessRequest = (AccountAccessRequest) obj;
        // this.account is dereferenced without a check, so a request compared this way needs a
        // non-null account.
        if (!this.account.equals(accountAccessRequest.account)) {
            return false;
        }
        AccountAccessor otherAccountAccessor = null;
        IBinder iBinder = this.accountAccessor;
        if (iBinder == null) {
            accountAccessor = null;
        } else {
            // Each binder is turned into an AccountAccessor. It is the in-process object when
            // queryLocalInterface finds one under that descriptor; otherwise it is a new
            // AccountAccessorProxy wrapping the binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accountAccessor = queryLocalInterface instanceof AccountAccessor ? (AccountAccessor) queryLocalInterface : new AccountAccessorProxy(iBinder);
        }
        IBinder iBinder2 = accountAccessRequest.accountAccessor;
        if (iBinder2 != null) {
            IInterface queryLocalInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccountAccessor = queryLocalInterface2 instanceof AccountAccessor ? (AccountAccessor) queryLocalInterface2 : new AccountAccessorProxy(iBinder2);
        }
        // Objects.equals treats two absent accessors as equal and a single absent one as unequal.
        return java.util.Objects.equals(accountAccessor, otherAccountAccessor);
    }

}
