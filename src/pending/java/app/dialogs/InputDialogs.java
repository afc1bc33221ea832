package app.dialogs;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.e_2;
import androidx.lifecycle.s;

public class InputDialogs {

    /**
     * Builds a dialog whose edit field starts with the current live data value; OK writes the
     * edited text back and Cancel leaves it unchanged.
     */
    public static void showEditDialog(Context context, int titleResId, int messageResId, s<String> liveData) {
        e_2.a_2 builder = new e_2.a_2(context);
        EditText editText = new EditText(context);
        editText.setText(liveData.d());
        AlertController.b_2 params = builder.a;
        params.f = params.a.getText(messageResId);
        params = builder.a;
        params.d = params.a.getText(titleResId);
        // The edit field becomes the dialog's custom view.
        builder.a.p = editText;
        builder.d(android.R.string.ok, new EditTextConfirmListener(editText, liveData));
        builder.c(android.R.string.cancel, NoOpClickListener.INSTANCE);
        builder.f();
    }
}
