// Stand-in for Play services' GooglePlayServicesNotAvailableException (Play services is not served
// here): the maps module could not be found.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
