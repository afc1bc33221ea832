package t0;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Data Binding's android:text adapter under its shrunk name. */
public final class b_2 {
    private b_2() {
    }

    public static void a(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
