/*
 * Builds and shows a text-entry dialog bound to a LiveData. The field starts with the current
 * value, OK writes the edited text back, and Cancel leaves the value unchanged.
 */
package app.dialogs;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

public class InputDialogs {

    public static void showEditDialog(Context context, int titleResId, int messageResId, MutableLiveData<String> liveData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        EditText editText = new EditText(context);
        // Prefilled so the user edits the existing value instead of starting blank.
        editText.setText(liveData.getValue());
        builder.setMessage(messageResId);
        builder.setTitle(titleResId);
        builder.setView(editText);
        builder.setPositiveButton(android.R.string.ok, new EditTextConfirmListener(editText, liveData));
        builder.setNegativeButton(android.R.string.cancel, NoOpClickListener.INSTANCE);
        builder.show();
    }
}
