// Stand-in for Google Play services' Status (code, message, resolution); not the real library.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    /** Code 0 is success; every other code is a failure. */
    public static final Status RESULT_CANCELED = new Status(16, "canceled");
    public static final Status RESULT_TIMEOUT = new Status(15, "timeout");

    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public boolean isSuccess() {
        // Play services also treats negative codes as success.
        return statusCode == 0;
    }
}
