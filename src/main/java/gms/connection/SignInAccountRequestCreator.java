/*
 * Rebuilds a SignInAccountRequest from a safe-parcel. It reads headers up to the end position the
 * object header gives and stores each value by its field id; a field that is absent keeps 0 or
 * null.
 */
package gms.connection;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a SignInAccountRequest back field by id (1 to 4), skipping unknown ones.
 */
public final class SignInAccountRequestCreator implements Parcelable.Creator<SignInAccountRequest> {
    @Override
    public final SignInAccountRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        Account account = null;
        int sessionId = 0;
        GoogleSignInAccount googleSignInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: version = SafeParcelReader.readInt(parcel, header); break;
                // Both parcelable fields, the Account here and the GoogleSignInAccount at id 4,
                // are read through their own CREATOR.
                case 2: account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                case 3: sessionId = SafeParcelReader.readInt(parcel, header); break;
                case 4: googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR); break;
                // An unknown id is skipped by its encoded size rather than rejected, so later
                // fields still line up.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This throws when the position is not exactly end, which catches a field that read too
        // far.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccountRequest(version, account, sessionId, googleSignInAccount);
    }

    @Override
    public final SignInAccountRequest[] newArray(int size) {
        return new SignInAccountRequest[size];
    }
}
