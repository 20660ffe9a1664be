// Stand-in for Google Play services' ResolveAccountRequest (the account a sign-in asks to
// resolve); not the real library.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public class ResolveAccountRequest implements Parcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new Parcelable.Creator<ResolveAccountRequest>() {
        @Override
        public ResolveAccountRequest createFromParcel(Parcel source) {
            return new ResolveAccountRequest(source.<Account>readParcelable(Account.class.getClassLoader()));
        }

        @Override
        public ResolveAccountRequest[] newArray(int size) {
            return new ResolveAccountRequest[size];
        }
    };

    public final Account account;

    public ResolveAccountRequest(Account account) {
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the account. Play services' class also parcels a version and more fields.
        dest.writeParcelable(account, flags);
    }
}
