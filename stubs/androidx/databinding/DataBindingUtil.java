// Stands in for the Data Binding runtime's androidx.databinding.DataBindingUtil.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Creates the binding of a data binding layout through the app's DataBinderMapperImpl. */
public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    private static synchronized DataBinderMapper mapper(Context context) {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No DataBinderMapperImpl in " + context.getPackageName(), e);
            }
        }
        return sMapper;
    }

    /** Sets the activity's content view and returns the binding of the inflated layout. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // This stub needs exactly one child in the content view, while the library also binds
        // layouts that add several roots.
        if (contentView.getChildCount() != 1) {
            throw new IllegalStateException("Content view has " + contentView.getChildCount() + " children");
        }
        View root = contentView.getChildAt(0);
        @SuppressWarnings("unchecked")
        T binding = (T) mapper(activity).getDataBinder(null, root, layoutId);
        if (binding == null) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + root.getTag());
        }
        return binding;
    }

    /** The binding of root: the existing one, else a new one for the layout its tag names. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        DataBinderMapper mapper = mapper(root.getContext());
        int layoutId = mapper.getLayoutId(root, (String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) mapper.getDataBinder(null, root, layoutId);
    }

    /** The binding that was created for this layout root, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}
