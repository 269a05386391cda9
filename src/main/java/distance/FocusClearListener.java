package distance;

import android.view.View;
import android.widget.EditText;

import com.zaltemex.distance.MainActivity;
import com.zaltemex.distance.R;

public final class FocusClearListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public FocusClearListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MainActivity mainActivity = this.activity;
        int zero = MainActivity.ZERO;
        m3.b_2.c(mainActivity, "this$0");
        // On gaining focus, a field that holds exactly zero is cleared so typing does not append
        // to the 0.
        if (hasFocus) {
            View focusedEdit = mainActivity.findViewById(R.id.editText01);
            CharSequence charSequence = focusedEdit == null ? null : ((EditText) focusedEdit).getText();
            String trimmed = p3.d_2.d(String.valueOf(charSequence)).toString();
            // Whitespace-only text counts as empty and is never parsed.
            boolean isEmpty = trimmed == null || p3.d_2.c(trimmed);
            // Text that is not a number makes parseDouble throw a NumberFormatException here.
            if (!isEmpty && Double.parseDouble(mainActivity.getInputField().getText().toString()) == ((double) ((int) 0))) {
                mainActivity.getInputField().setText("");
            }
        }
    }
}
