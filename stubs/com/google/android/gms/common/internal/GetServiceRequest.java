// Stand-in for Google Play services' GetServiceRequest (what a client asks the service for);
// not the real library. Fields are in the order of GetServiceRequestCreator's ids 1 to 9.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

public class GetServiceRequest {
    public final int version;
    public final int serviceId;
    public final int paramsAmount;
    public final String packageName;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final long longValue;

    public GetServiceRequest(int version, int serviceId, int paramsAmount, String packageName, IBinder binder,
            Scope[] scopes, Bundle extras, Account account, long longValue) {
        this.version = version;
        this.serviceId = serviceId;
        this.paramsAmount = paramsAmount;
        this.packageName = packageName;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.longValue = longValue;
    }
}
