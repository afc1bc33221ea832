/*
 * Abstract binding for the point-editing dialog. Its constructor accepts the pick-image button,
 * the guideline, the hint labels and input layouts, and the four corner coordinate edit fields. It
 * passes only the binding component, the root and the local field count on to ViewDataBinding, and
 * it stores none of the views it is given.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogEditPointBinding extends ViewDataBinding {
  public DialogEditPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonPickImage, Guideline guideline, AppCompatTextView hintBr,
      TextInputLayout hintBrLat, TextInputLayout hintBrLon, AppCompatTextView hintOverlay,
      AppCompatTextView hintUl, TextInputLayout hintUlLat, TextInputLayout hintUlLon,
      AppCompatEditText pointBrLat, AppCompatEditText pointBrLon, AppCompatEditText pointUlLat,
      AppCompatEditText pointUlLon) {
    // A local field count of 0 means this binding observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
