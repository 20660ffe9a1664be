// Stand-in for Google Play services' GetServiceRequest (what a client asks the service for);
// not the real library. Fields are in the order of GetServiceRequestCreator's ids 1 to 9.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

public class GetServiceRequest {
    public final int a_15;
    public final int b;
    public final int c;
    public final String a_3;
    public final IBinder a_8;
    public final Scope[] a_5;
    public final Bundle a_6;
    public final Account a_4;
    public final long a_7;

    public GetServiceRequest(int version, int serviceId, int paramsAmount, String packageName, IBinder binder,
            Scope[] scopes, Bundle extras, Account account, long longValue) {
        this.a_15 = version;
        this.b = serviceId;
        this.c = paramsAmount;
        this.a_3 = packageName;
        this.a_8 = binder;
        this.a_5 = scopes;
        this.a_6 = extras;
        this.a_4 = account;
        this.a_7 = longValue;
    }
}
