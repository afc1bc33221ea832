package app.adapter;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Data Binding's android:text adapter, as the generated bindings call it. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    /**
     * Data Binding leaves the view alone when the text is unchanged.
     */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
