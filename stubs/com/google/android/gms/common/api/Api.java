// Stand-in for Play services' Api (play-services-base is not served here): the option kinds an API
// client is built with.
package com.google.android.gms.common.api;

public final class Api {
    private Api() {
    }

    public interface ApiOptions {
        interface NotRequiredOptions extends ApiOptions {
        }

        interface Optional extends NotRequiredOptions {
        }
    }
}
