// Stand-in for Google Sign-In's account (sign-in is not available here): the account data a
// sign-in returns. The app signs nobody in.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes,
            String givenName, String familyName) {
        // The other arguments are dropped, unlike in the real account.
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }
}
