/*
 * End icon behavior that passes 0 to its base and, on initialize, removes the layout's end icon
 * click listener, drawable and content description.
 */
package textfield;

import com.google.android.material.textfield.TextInputLayout;

public class ClearTextEndIconDelegate extends EndIconBehavior {

  public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
    super(textInputLayout, 0);
  }

  @Override
  public void initialize() {
    this.textInputLayout.setEndIconOnClickListener(null);
    this.textInputLayout.setEndIconDrawable(null);
    this.textInputLayout.setEndIconContentDescription(null);
  }
}
