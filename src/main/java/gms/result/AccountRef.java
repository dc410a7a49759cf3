/*
 * A Parcelable holder of one Account, written and read as a typed object so that null survives a
 * round trip. Equality and hash depend on the account alone.
 */
package gms.result;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The account a request refers to.
 */
public final class AccountRef implements Parcelable {
    public static final Parcelable.Creator<AccountRef> CREATOR = new Parcelable.Creator<AccountRef>() {
        @Override
        public AccountRef createFromParcel(Parcel parcel) {
            // readTypedObject returns null where writeTypedObject wrote a null.
            return new AccountRef(parcel.readTypedObject(Account.CREATOR));
        }

        @Override
        public AccountRef[] newArray(int size) {
            return new AccountRef[size];
        }
    };
    public final Account account;

    public AccountRef(Account account) {
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedObject(this.account, flags);
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two refs that both hold a null account are equal.
        return obj instanceof AccountRef && Objects.equals(this.account, ((AccountRef) obj).account);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.account);
    }
}
