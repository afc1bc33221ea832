/*
 * Touch listener for a dropdown text field that acts only on ACTION_UP. It first calls i on the
 * delegate and sets j to false when i returns true. It then calls the delegate's static g with the
 * dropdown view.
 */
package textfield;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * On touch release, lets the end icon delegate update the dropdown.
 */
public class DropdownTouchListener implements View.OnTouchListener {

  public final com.google.android.material.textfield.b_2 endIconDelegate;
  public final AutoCompleteTextView dropdownView;

  public DropdownTouchListener(
      com.google.android.material.textfield.b_2 endIconDelegate,
      AutoCompleteTextView dropdownView) {
    this.endIconDelegate = endIconDelegate;
    this.dropdownView = dropdownView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // j is reset before g runs, so g sees the updated flag.
      if (endIconDelegate.i()) {
        endIconDelegate.j = false;
      }
      com.google.android.material.textfield.b_2.g(endIconDelegate, dropdownView);
    }
    // Returns false so the touch is not consumed and the view still handles it.
    return false;
  }
}
