package distance;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaltemex.distance.MainActivity;

public final class ActivityTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public ActivityTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the change callback acts; the other two just check their argument.
        m3.b_2.c(editable, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        m3.b_2.c(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        m3.b_2.c(charSequence, "s");
        // Every keystroke runs a full conversion, including when the field becomes empty.
        this.activity.convert();
    }
}
