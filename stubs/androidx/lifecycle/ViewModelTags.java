// Reaches ViewModel's package-private tag bag (lifecycle-viewmodel 2.3.1), where viewModelScope
// keeps its scope, for utils.AppUtils.getViewModelScope, which shares that scope under the same key.
package androidx.lifecycle;

public final class ViewModelTags {
    private ViewModelTags() {
    }

    public static <T> T getTag(ViewModel viewModel, String key) {
        return viewModel.getTag(key);
    }

    public static <T> T setTagIfAbsent(ViewModel viewModel, String key, T value) {
        return viewModel.setTagIfAbsent(key, value);
    }
}
