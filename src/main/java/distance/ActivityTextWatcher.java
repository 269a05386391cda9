/*
 * Ties a text field to the activity: every change to the text calls the activity's convert, so the
 * result follows each edit. The before and after callbacks only check that their text argument is
 * not null and do nothing else.
 */
package distance;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaltemex.distance.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public ActivityTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        this.activity.convert();
    }
}
