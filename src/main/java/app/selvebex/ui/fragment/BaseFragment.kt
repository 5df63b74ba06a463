/*
 * Base class for fragments that bundles logging, long toasts, default shared-preference reads and
 * writes, activity switching with a fade transition, and alert dialogs sized to the screen. The
 * preference helpers and myContext/myActivity go through requireActivity, so they throw if the
 * fragment is not attached. loadProgressBar and dismissProgressBar share the progressDialog field,
 * which holds a single reusable loading dialog. Errors are reported as toasts, while info messages
 * appear as non-cancellable dialogs.
 */
package app.selvebex.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import app.selvebex.R
import app.selvebex.utils.StringUtility

import okhttp3.ResponseBody

open class BaseFragment : Fragment() {
    /**
     * Non-null only between loadProgressBar and dismissProgressBar; dismissing resets it to null,
     * so the next load builds a fresh dialog.
     */
    internal var progressDialog: ProgressDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun log(value: String) {
        // Logs at error level, tagged with the runtime subclass name, for example ADRNewsFragment.
        Log.e(this.javaClass.simpleName, value)
    }

    fun toast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    fun clearPreferences() {
        var p = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // commit writes synchronously and its boolean result is ignored; the same holds for the
        // put helpers below.
        p.edit().clear().commit()
    }

    fun switchActivity(intent: Intent) {
        startActivity(intent)
        // The transition override is applied right after the start call so it affects this switch.
        animateActivity()
    }

    fun switchActivity(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
        animateActivity()
    }

    fun animateActivity() {
        activity?.overridePendingTransition(R.anim.fade_in_activity_switching, R.anim.fade_out_activity_switching)
    }

    fun putString(key: String, value: String) {
        var p = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        p.edit().putString(key, value).commit()
    }

    fun putBoolean(key: String, value: Boolean) {
        var p = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        p.edit().putBoolean(key, value).commit()
    }

    fun getBoolean(key: String): Boolean {
        var p = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // A key that was never stored reads as false.
        return p.getBoolean(key, false)
    }

    fun onInfo(message: String?) {
        onInfo(message, false)
    }

    /**
     * A null message shows as empty text. With finishOnOk set to true, OK triggers the host
     * activity's back press; otherwise it only closes the dialog.
     */
    fun onInfo(message: String?, finishOnOk: Boolean) {
        val builder = getAlertDialogBuilder(message ?: "", false).setPositiveButton(getString(R.string.ok)) { di, i ->
            if (finishOnOk) {
                activity?.onBackPressed()
            } else {
                di.dismiss()
            }
        }
        setLayoutParamsToDialog(builder)
    }

    fun getAlertDialogBuilder(message: String, cancellable: Boolean): AlertDialog.Builder {
        return AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
                .setTitle(resources.getString(R.string.app_name)).setMessage(message)
                .setCancelable(cancellable)
    }

    /**
     * Shows the dialog first and then overrides its window width to 80% of the display width, for
     * example 1080 px wide gives 864 px.
     */
    fun setLayoutParamsToDialog(builder: AlertDialog.Builder) {
        val dialog = builder.create()
        dialog.show()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val deviceWidth = displayMetrics.widthPixels
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = (deviceWidth * 0.8f).toInt()
        dialog.window?.setAttributes(lp)
    }

    val myContext: Context get() = requireActivity()

    val myActivity: Activity get() = requireActivity()

    fun enableLoadingBar(enable: Boolean) {
        if (enable)
            loadProgressBar(null, getString(R.string.loading___), false)
        else {
            dismissProgressBar()
        }
    }

    /**
     * Reuses an existing dialog if there is one. The transparent window background leaves only the
     * custom layout visible, and that layout is set after show() to replace the default content.
     * The dialog is always non-cancellable.
     */
    fun loadProgressBar(title: String?, message: String, cancellable: Boolean) {
        if (progressDialog == null)
            progressDialog = ProgressDialog(activity)
        progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
        progressDialog!!.setContentView(R.layout.layout_progress_dialog)
    }

    fun dismissProgressBar() {
        // Clears the field even when no dialog exists or it is already hidden, so calling this
        // twice has no further effect.
        if (progressDialog != null && progressDialog!!.isShowing)
            progressDialog!!.dismiss()
        progressDialog = null
    }

    fun onError(reason: String?) {
        onError(reason, false)
    }

    fun onError(reason: String?, finishOnOk: Boolean) {
        // A null or empty reason falls back to the default_error string.
        if (!reason.isNullOrEmpty())
            toast(reason)
        else
            toast(getString(R.string.default_error))
    }

    fun onUnAuthorization(response: ResponseBody) {

    }
}
