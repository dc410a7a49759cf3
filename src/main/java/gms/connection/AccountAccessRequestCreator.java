/*
 * Rebuilds an AccountAccessRequest from a safe-parcel. After checking the object header, it reads
 * field headers until the end position, stores each value in a local by its field id, and builds
 * the request from those locals. A field that never appears keeps its default of 0, null or false.
 */
package gms.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import gms.result.AccountRef;

/**
 * Reads an AccountAccessRequest back field by id (1 to 5), skipping unknown ones.
 */
public final class AccountAccessRequestCreator implements Parcelable.Creator<AccountAccessRequest> {
    @Override
    public final AccountAccessRequest createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends, and the loop
        // must stop there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        IBinder accountAccessor = null;
        AccountRef account = null;
        boolean enableAccountSync = false;
        boolean enableDefaultAccount = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: version = SafeParcelReader.readInt(parcel, header); break;
                case 2: accountAccessor = SafeParcelReader.readIBinder(parcel, header); break;
                // AccountRef.CREATOR reads the nested parcelable.
                case 3: account = SafeParcelReader.createParcelable(parcel, header, AccountRef.CREATOR); break;
                case 4: enableAccountSync = SafeParcelReader.readBoolean(parcel, header); break;
                case 5: enableDefaultAccount = SafeParcelReader.readBoolean(parcel, header); break;
                // Skipping by the size the header encodes keeps the parcel aligned for the next
                // field.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This throws unless reading stopped exactly at end, so a field that overran the object
        // fails loudly.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountAccessRequest(version, accountAccessor, account, enableAccountSync, enableDefaultAccount);
    }

    @Override
    public final AccountAccessRequest[] newArray(int size) {
        return new AccountAccessRequest[size];
    }
}
