// Stand-in for Google Sign-In's account, a sign-in service that is not served here. It only reads
// a stored account's JSON record.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    private final JSONObject record;

    private GoogleSignInAccount(JSONObject record) {
        this.record = record;
    }

    /** Reads a stored account record; text that is not a JSON object throws JSONException. */
    public static GoogleSignInAccount d(String json) throws JSONException {
        return new GoogleSignInAccount(new JSONObject(json));
    }
}
