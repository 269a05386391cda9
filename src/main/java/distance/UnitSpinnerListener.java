package distance;

import android.view.View;
import android.widget.AdapterView;

import com.zaltemex.distance.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public UnitSpinnerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Only the parent is checked: the framework may pass a null view when the selection
        // changes.
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        // Any new unit choice runs the conversion again with the current input.
        this.activity.convert();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
