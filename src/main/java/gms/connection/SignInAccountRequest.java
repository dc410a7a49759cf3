package gms.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.a0_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import gms.parcel.SafeParcelBase;

/**
 * Parcelable request carrying the account, the session id and the signed-in account; CREATOR reads
 * it back.
 */
public final class SignInAccountRequest extends SafeParcelBase {
    public static final Parcelable.Creator<SignInAccountRequest> CREATOR = new SignInAccountRequestCreator();
    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount googleSignInAccount;

    public SignInAccountRequest(int version, Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.googleSignInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 4 must stay in step with the reader in CREATOR, or existing parcels would
        // read into the wrong fields.
        int start = a0_2.C(parcel, 20293);
        a0_2.u(parcel, 1, this.version);
        a0_2.w(parcel, 2, this.account, flags);
        a0_2.u(parcel, 3, this.sessionId);
        a0_2.w(parcel, 4, this.googleSignInAccount, flags);
        a0_2.I(parcel, start);
    }
}
