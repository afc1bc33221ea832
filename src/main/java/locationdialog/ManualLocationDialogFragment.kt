/*
 * Builds a dialog with one number field for latitude and one for longitude. On OK it parses both
 * and, when they form a valid coordinate, hands the place to the hosting LocationActivity's
 * confirmLocation. Any other input closes the dialog without any effect.
 */
package locationdialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.model.LatLng
import com.solvivex.toolkitx.maps.activity.LocationActivity

/** Asks for a latitude and a longitude and offers that place to the location picker. */
class ManualLocationDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The decimal and signed flags let the keyboard offer "." and "-", which south and west
        // coordinates need.
        val type = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        val latitude = EditText(context).apply { id = R.id.manual_latitude; setHint(R.string.text_latitude); inputType = type }
        val longitude = EditText(context).apply { id = R.id.manual_longitude; setHint(R.string.text_longitude); inputType = type }
        val fields = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(latitude)
            addView(longitude)
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.text_location_manual)
            .setView(fields)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val lat = latitude.text.toString().toDoubleOrNull()
                val lng = longitude.text.toString().toDoubleOrNull()
                if (lat != null && lng != null && lat in -90.0..90.0 && lng in -180.0..180.0) {
                    (requireActivity() as LocationActivity).confirmLocation(LatLng(lat, lng), null, true)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
