/*
 * Keeps one shared reader of the sign-in shared preferences file and rebuilds the default
 * signed-in account from it. getInstance creates that instance once under a static lock, bound to
 * the application context. getDefaultAccount reads a stored id, then reads the account JSON kept
 * under a key built from that id and parses it. Every preference read passes through
 * getStoredString, which holds the instance lock.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInCache {
    @GuardedBy("sLock")
    public static SignInCache instance;
    /**
     * Serialises the first calls to getInstance so that only one instance is created.
     */
    public static final Lock sLock = new ReentrantLock();
    public final Lock lock = new ReentrantLock();
    @GuardedBy("lock")
    public final SharedPreferences prefs;

    public SignInCache(final Context applicationContext) {
        this.prefs = applicationContext.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    @RecentlyNonNull
    public static SignInCache getInstance(@RecentlyNonNull Context context) {
        Objects.requireNonNull(context, "null reference");
        SignInCache.sLock.lock();
        try {
            if (instance == null) {
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            SignInCache.sLock.unlock();
        }
    }

    @RecentlyNullable
    public GoogleSignInAccount getDefaultAccount() {
        final String stored;
        // A missing or empty id means there is no default account, so null is returned without a
        // second read.
        if (TextUtils.isEmpty(stored = this.getStoredString("defaultGoogleSignInAccount"))) {
            return null;
        }
        GoogleSignInAccount account;
        try {
            final StringBuilder sb = new StringBuilder(stored.length()
             + 20);
            // The second key is the prefix, a colon and the id, so id abc is looked up as
            // googleSignInAccount:abc.
            sb.append("googleSignInAccount").append(':').append(stored);
            final String accountJson = this.getStoredString(sb.toString());
            if (accountJson == null) {
                account = null;
            }
            else {
                account = GoogleSignInAccount.d(accountJson);
            }
        }
        catch (JSONException ex) {
            // Stored JSON that fails to parse is reported as no account instead of being thrown.
            return null;
        }
        return account;
    }


    @RecentlyNullable
    public final String getStoredString(@RecentlyNonNull final String key) {
        this.lock.lock();
        try {
            return this.prefs.getString(key, null);
        }
        finally {
            this.lock.unlock();
        }
    }

}
