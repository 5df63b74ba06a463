/*
 * Gives every screen that extends it shared helpers for navigation, logging, toasts, one reusable
 * loading dialog and app-themed alert dialogs. The loading state lives in the progressDialog
 * field: loadProgressBar creates or reuses and shows it, and dismissProgressBar hides it and
 * clears the field. Info and confirmation dialogs follow one path: a builder from
 * getAlertDialogBuilder or getAlertDialogBuilder_2 gets its buttons, then setLayoutParamsToDialog
 * creates and shows it and sets its width. Confirmation answers go back through IConfirmDialog
 * together with the caller's object and tag.
 */
package app.selvebex.ui.activity

import android.annotation.SuppressLint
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
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.selvebex.R
import app.selvebex.interfaces.IConfirmDialog
import app.selvebex.utils.Constants
import app.selvebex.utils.StringUtility

import okhttp3.ResponseBody

/**
 * Silences lint's warning that this activity is not declared in the manifest.
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    /**
     * Exposes the activity itself as a Context, so callers can pass it without casting.
     */
    val myContext: Context
        get() = this

    val myActivity: Activity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    //region Switch Activity
    fun switchActivity(intent: Intent) {
        startActivity(intent)
    }

    fun switchActivity(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    //endregion

    //region Toast
    fun log(logMessage: String) {
        // Logs at error level whatever the message, with the app name followed by "= " as the tag.
        Log.e(getString(R.string.app_name) + "= ", logMessage)
    }

    fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    //endregion
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    fun enableLoadingBar(enable: Boolean) {
        if (enable) {
            val message = getString(R.string.loading___)
            loadProgressBar(null, message, false)
        } else {
            dismissProgressBar()
        }
    }

    /**
     * Holds at most one loading dialog at a time; it is null after dismissProgressBar until the
     * next loadProgressBar.
     */
    internal var progressDialog: ProgressDialog? = null

    fun loadProgressBar(title: String?, message: String, cancellable: Boolean) {
        // An existing dialog is reused, so repeated calls show the same instance again rather than
        // stacking new ones.
        if (progressDialog == null)
            progressDialog = ProgressDialog(this)
        // A transparent window background lets the custom progress layout draw without the default
        // dialog frame.
        progressDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog?.isIndeterminate = true
        progressDialog?.setCancelable(false)
        progressDialog?.show()
        if(progressDialog!=null) {
            // The custom layout is set after show(), so it replaces the default content built when
            // the dialog is first shown.
            progressDialog!!.setContentView(R.layout.layout_progress_dialog)
        }
    }

    fun dismissProgressBar() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
        // Clearing the field makes the next loadProgressBar build a new dialog instead of reusing
        // the dismissed one.
        progressDialog = null
    }

    fun onError(reason: String?) {
        onError(reason, false)
    }

    fun onError(reason: String?, finishOnOk: Boolean) {
        // A null or empty reason falls back to the default error string, so a toast always
        // appears.
        if (!reason.isNullOrEmpty())
            toast(reason)
        else {
            val errorMsg = this.getString(R.string.default_error)
            toast(errorMsg)
        }
    }

    fun onInfo(message: String?) {
        onInfo(message, false)
    }

    fun onInfo(message: String?, finishOnOk: Boolean) {
        // A null message shows as an empty string; the dialog cannot be cancelled, so the user
        // must press OK.
        val builder = getAlertDialogBuilder(message ?: "", false)
                .setPositiveButton(getString(R.string.ok)) { di, i ->
                    if (finishOnOk)
                        // With finishOnOk, OK runs the back-button handling, which closes the
                        // screen unless a subclass overrides it; otherwise it only closes the
                        // dialog.
                        onBackPressed()
                    else
                        di.dismiss()
                }
        setLayoutParamsToDialog(builder)
    }

    fun getAlertDialogBuilder(message: String, cancellable: Boolean): AlertDialog.Builder {
        return AlertDialog.Builder(this, R.style.AppTheme_Dialog2)
                .setTitle(resources.getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(cancellable)
    }

    /**
     * Same as getAlertDialogBuilder except for the title, which comes from the selvebex_com
     * string.
     */
    fun getAlertDialogBuilder_2(message: String, cancellable: Boolean): AlertDialog.Builder {
        return AlertDialog.Builder(this, R.style.AppTheme_Dialog2)
                .setTitle(resources.getString(R.string.selvebex_com))
                .setMessage(message)
                .setCancelable(cancellable)
    }

    fun setLayoutParamsToDialog(builder: AlertDialog.Builder) {
        val alertDialog = builder.create()
        alertDialog.show()
        val displayMetrics = DisplayMetrics()
        val display = windowManager
        // Screen size comes from the default display of this activity's window manager.
        display?.defaultDisplay?.getMetrics(displayMetrics)
        val deviceWidth = displayMetrics.widthPixels
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(alertDialog.window?.attributes)
        // The dialog takes 80% of the screen width, for example 1080 px becomes 864 px; the height
        // is kept from the copied attributes.
        lp.width = (deviceWidth * 0.8f).toInt()
        alertDialog.window?.attributes = lp
    }

    fun onConfirmWithOkCancel(message: String, iConfirmDialog: IConfirmDialog, obj: Any?, tag: Int) {
        // Exit and logout tags use the builder titled with selvebex_com, every other tag the
        // app-name builder; in both, Yes reports true and No reports false with the same obj and
        // tag, and neither dialog can be cancelled.
        var builder = (if ((tag == Constants.TAG_EXIT_FROM_APP) || (tag == Constants.TAG_LOGOUT_FROM_APP)) {
            this.getAlertDialogBuilder_2(message, false)
                    .setPositiveButton(getString(R.string.yes)) { di, _ ->
                        iConfirmDialog.onConfirmDialogClick(true, obj, tag)
                    }
                    .setNegativeButton(getString(R.string.no)) { di, _ ->
                        iConfirmDialog.onConfirmDialogClick(false, obj, tag)
                    }
        } else {
            this.getAlertDialogBuilder(message, false)
                    .setPositiveButton(getString(R.string.yes)) { di, _ ->
                        iConfirmDialog.onConfirmDialogClick(true, obj, tag)
                    }
                    .setNegativeButton(getString(R.string.no)) { di, _ ->
                        iConfirmDialog.onConfirmDialogClick(false, obj, tag)
                    }
        })
        this.setLayoutParamsToDialog(builder)
    }

    fun onUnAuthorization(response: ResponseBody) {
    }


}
