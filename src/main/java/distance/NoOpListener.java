package distance;

import com.zaltemex.distance.MainActivity;

/**
 * Status callback that ignores the status it receives.
 */
public final class NoOpListener implements v1.b_2 {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void a(v1.a_2 status) {
        // Reading the field only forces the activity class to load; nothing else happens.
        int i = MainActivity.ZERO;
    }
}
