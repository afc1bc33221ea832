// Stand-in for the Places SDK's search screen (the Places SDK and its search service are not
// available here): a search that finds no place, reported as the SDK reports a failed search.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private static final int NO_PLACE_FOUND = 9011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ends at once, unlike the SDK's screen, which waits for a search.
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, new Status(NO_PLACE_FOUND, "No place found")));
        finish();
    }
}
