package account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInCacheTest {

    @Test
    public void readsTheStoredDefaultAccount() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
        SignInCache cache = SignInCache.getInstance(context);
        assertNull(cache.getDefaultAccount());

        prefs.edit().putString("defaultGoogleSignInAccount", "abc").commit();
        assertNull(cache.getDefaultAccount());

        prefs.edit().putString("googleSignInAccount:abc", "{\"id\":\"abc\",\"email\":\"a@example.com\"}").commit();
        assertNotNull(cache.getDefaultAccount());

        prefs.edit().putString("googleSignInAccount:abc", "not json").commit();
        assertNull(cache.getDefaultAccount());
    }
}
