/*
 * Forwards observed values to a target LiveData, skipping any value equal to the last one
 * forwarded.
 */
package app.route

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class DistinctObserver(val target: MutableLiveData<Any?>) : Observer<Any?> {

    /**
     * Starts as null, so a first null update is dropped.
     */
    var value: Any? = null

    override fun onChanged(value: Any?) {
        // publish changed values only
        if (
            ((value == null) and (this.value != null)) ||
            ((value != null) and (this.value == null)) ||
            (value != this.value)
        ) {
            // update value
            this.value = value

            // notify observers
            target.postValue(value)
        }
    }

}
