/*
 * Round-trips AccountAccessRequest and SignInAccountRequest through a Parcel and compares their
 * fields, then checks which fields AccountAccessRequest's equals uses. readBack writes a value,
 * rewinds the parcel and reads it back through the given CREATOR.
 */
package gms.connection;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gms.result.AccountRef;

@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {
    static final Account ACCOUNT = new Account("a@example.com", "com.google");
    static final AccountRef REF = new AccountRef(ACCOUNT);

    static <T> T readBack(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before reading; reading from the write position would
        // find no data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void requestsAreReadBackFieldByField() {
        AccountAccessor.Stub accessor = new AccountAccessor.Stub();
        AccountAccessRequest access = readBack(new AccountAccessRequest(3, accessor, REF, true, false), AccountAccessRequest.CREATOR);
        assertEquals(3, access.version);
        // The accessor comes back as the very same object.
        assertSame(accessor, access.accountAccessor);
        assertEquals(REF, access.account);
        assertTrue(access.enableAccountSync);
        assertFalse(access.enableDefaultAccount);

        SignInAccountRequest signIn = readBack(new SignInAccountRequest(2, ACCOUNT, 7, new GoogleSignInAccount("a@example.com")), SignInAccountRequest.CREATOR);
        assertEquals(2, signIn.version);
        assertEquals(ACCOUNT, signIn.account);
        assertEquals(7, signIn.sessionId);
        // Only the sign-in account's email is compared after the round trip.
        assertEquals("a@example.com", signIn.googleSignInAccount.email);
    }

    @Test
    public void accessRequestsCompareAccountAndAccessorOnly() {
        AccountAccessor.Stub accessor = new AccountAccessor.Stub();
        AccountAccessRequest request = new AccountAccessRequest(1, accessor, REF, false, false);
        // Version and both flags are ignored, and a separately built AccountRef for the same
        // Account counts as equal.
        assertEquals(request, new AccountAccessRequest(2, accessor, new AccountRef(ACCOUNT), true, true));
        // A second Stub makes the requests unequal even with the same account.
        assertNotEquals(request, new AccountAccessRequest(1, new AccountAccessor.Stub(), REF, false, false));
        assertNotEquals(request, new AccountAccessRequest(1, accessor, new AccountRef(new Account("b", "com.google")), false, false));
        // A null accessor differs from a non-null one, but two requests with null accessors and
        // the same account are equal.
        assertNotEquals(request, new AccountAccessRequest(1, null, REF, false, false));
        assertEquals(new AccountAccessRequest(1, null, REF, false, false), new AccountAccessRequest(2, null, REF, true, false));
    }
}
