/*
 * Abstract base that holds the three views of a title/subtitle layout and the three values bound
 * to them, with getters for each. Subclasses supply the setters; DetailTextBinding implements them
 * by writing these protected fields, marking a dirty bit and requesting a rebind. getFrame and
 * getVisible give the container and the singleLine value under other names.
 */
package app.binding;

import android.text.Spannable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SpannableTextBinding extends ViewDataBinding {
    // views
    public final FrameLayout container;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    // variables
    protected java.lang.Boolean singleLine;
    protected Spannable title;
    protected Spannable subtitle;

    /**
     * localFieldId goes straight to ViewDataBinding; the three views are stored as given, with no
     * null checks.
     */
    public SpannableTextBinding(Object bindingComponent_, View view_, int localFieldId
        , FrameLayout container_
        , AppCompatTextView titleView_
        , AppCompatTextView subtitleView_
    ) {
        super(bindingComponent_, view_, localFieldId);
        this.container = container_;
        this.titleView = titleView_;
        this.subtitleView = subtitleView_;
    }

    /** The tile's frame, under the name the click hooks use. */
    public FrameLayout getFrame() {
        return container;
    }

    /**
     * Returns the singleLine field, which DetailTextBinding applies as the subtitle's single-line
     * mode; it is null until setVisible has been called with a value.
     */
    public java.lang.Boolean getVisible() {
        return singleLine;
    }

    public Spannable getTitle() {
        return title;
    }

    public Spannable getSubtitle() {
        return subtitle;
    }

    /**
     * Whatever value is passed here is what getVisible returns afterwards.
     */
    public abstract void setVisible(java.lang.Boolean singleLine);
    public abstract void setTitle(Spannable title);
    public abstract void setSubtitle(Spannable subtitle);
}
