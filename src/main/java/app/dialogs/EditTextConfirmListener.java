/*
 * Confirm-button listener that copies the EditText's current text into a LiveData when pressed,
 * logging the entered text first. InputDialogs attaches it to OK so that pressing it commits the
 * edit.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import logging.Logger;

public final class EditTextConfirmListener implements DialogInterface.OnClickListener {

    public final EditText editText;
    public final MutableLiveData liveData;

    public EditTextConfirmListener(EditText editText, MutableLiveData liveData) {
        this.editText = editText;
        this.liveData = liveData;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.DEFAULT.log("setup new value - %s", new Object[]{editText.getText()});
        // Converted to String because getText returns the field's live, mutable Editable, so
        // observers get a fixed snapshot.
        liveData.setValue(editText.getText().toString());

    }

}
