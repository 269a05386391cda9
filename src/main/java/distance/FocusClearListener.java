/*
 * When the input field gains focus and its text parses to zero, empties the field; losing focus,
 * blank text and nonzero numbers leave it unchanged.
 */
package distance;

import android.view.View;
import android.widget.EditText;

import com.zaltemex.distance.MainActivity;
import com.zaltemex.distance.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FocusClearListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public FocusClearListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (hasFocus) {
            View focusedEdit = mainActivity.findViewById(R.id.editText01);
            CharSequence charSequence = focusedEdit == null ? null : ((EditText) focusedEdit).getText();
            // The blank test uses trimmed text, so a field of spaces only counts as empty and is
            // kept; "0.00" parses to zero and is cleared, while "0.5" stays.
            String trimmed = StringsKt.trim(String.valueOf(charSequence)).toString();
            boolean isEmpty = trimmed == null || StringsKt.isBlank(trimmed);
            // Text that is not a number, such as a lone "." or sign, is not zero and stays.
            if (!isEmpty && Intrinsics.areEqual(StringsKt.toDoubleOrNull(mainActivity.getEditText01().getText().toString()), 0.0)) {
                mainActivity.getEditText01().setText("");
            }
        }
    }
}
