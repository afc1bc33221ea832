/*
 * Binds a title, a subtitle and a single-line flag onto a frame holding two text views, tracking
 * what changed in a bit mask of dirty flags. Each setter stores its value in a field inherited
 * from SpannableTextBinding, sets one bit, notifies the property change and requests a rebind.
 * executeBindings later takes and clears the mask under the lock and pushes only the marked values
 * into the views. The constructor sets an extra bit that every mask test includes, so the first
 * pass writes all three values.
 */
package app.binding;

import android.text.Spannable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.MpFish.ObreVia.R;

public class DetailTextBinding extends SpannableTextBinding {

    /**
     * Starts at -1 but the constructor overwrites it with 0x8 before the first rebind; every read
     * and write of it happens inside the instance lock.
     */
    public long dirtyFlags = -1L;

    public DetailTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.i(bindingComponent, view, 3, null));
    }

    /**
     * The casts expect element 0 to be a FrameLayout and elements 1 and 2 to be
     * AppCompatTextViews, otherwise they throw ClassCastException; the root view's dataBinding tag
     * then points back to this binding.
     */
    private DetailTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (FrameLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x8 is part of the 0x9, 0xa and 0xc masks, so the first executeBindings writes the
            // single-line flag, the title and the subtitle even if no setter ran.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside the lock means a setter that runs while the views
        // are being updated sets a fresh bit for the next pass instead of having it wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean singleLine = this.singleLine;
        boolean singleLineJavaLangBooleanFalse = false;
        Spannable title = this.title;
        Spannable subtitle = this.subtitle;

        // Bit 0x1 comes from setVisible. A null singleLine unboxes to false, so after
        // setVisible(null) the mask 0x1 passes this test and the subtitle becomes multi-line.
        if ((dirtyFlags & 0x9L) != 0) {


            // read ViewDataBinding.safeUnbox(singleLine)
            singleLineJavaLangBooleanFalse = ViewDataBinding.safeUnbox(singleLine);
        }
        // Bit 0x2 comes from setTitle; a mask of 0x2 passes 0xa but fails 0x9 and 0xc, so only the
        // title text is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.subtitleView.setSingleLine(singleLineJavaLangBooleanFalse);
        }
        // Bit 0x4 comes from setSubtitle.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(Spannable Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVisible(java.lang.Boolean Visible) {
        // The Visible argument is stored in singleLine and, through bit 0x1, controls only the
        // subtitle's single-line mode.
        this.singleLine = Visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(Spannable Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
