package utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelTags

/** ViewModel's tag bag as AppUtils reads it; viewModelScope keeps its scope there. */
fun <T> ViewModel.getTag(key: String): T? = ViewModelTags.getTag(this, key)

/**
 * Keeps an existing value for key and returns it; value is then ignored.
 */
fun <T> ViewModel.setTagIfAbsent(key: String, value: T): T = ViewModelTags.setTagIfAbsent(this, key, value)
