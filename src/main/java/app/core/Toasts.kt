package app.core

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Shows a short toast with the given text, if the fragment is attached. */
fun showToast(fragment: Fragment, @StringRes textRes: Int) {
    val context = fragment.context ?: return
    Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show()
}
