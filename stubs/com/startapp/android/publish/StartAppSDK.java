// Stand-in for the StartApp ad SDK's entry point; not the real library. It serves no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    /** The stand-in has no account to set up: the call only has to succeed. */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
