package distance;

import android.view.View;
import android.widget.AdapterView;

import com.zaltemex.distance.MainActivity;

public final class SecondUnitSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public SecondUnitSpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // A null view fails the check below, even though the framework may pass one when the
        // selection changes.
        m3.b_2.c(adapterView, "parent");
        m3.b_2.c(view, "view");
        // Changing the second unit runs the conversion again, like the first spinner does.
        this.activity.convert();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
