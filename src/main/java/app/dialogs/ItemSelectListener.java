/*
 * List-dialog click listener that stores the chosen item's value, not its title, into a LiveData
 * and logs the clicked index.
 */
package app.dialogs;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import logging.Logger;

public final class ItemSelectListener implements DialogInterface.OnClickListener {

    public final MutableLiveData liveData;
    public final List items;

    public ItemSelectListener(MutableLiveData liveData, List items) {
        this.liveData = liveData;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.DEFAULT.log("setup new name value - %s", new Object[]{which});
        // which is the clicked row index, so items must hold IconListAdapter.IconItem entries in
        // display order; any other element type makes this cast fail.
        liveData.setValue(((IconListAdapter.IconItem) items.get(which)).value);
    }

}
