/*
 * Defines what a view provides: loading-bar toggling, Android activity and context access, and
 * callbacks for error, info and unauthorized-response events.
 */
package com.symetec.interfaces

import android.app.Activity
import android.content.Context

import okhttp3.ResponseBody

interface IView {
    fun enableLoadingBar(enable: Boolean)
    val myActivity: Activity
    val myContext: Context
    fun onError(reason: String?)
    fun onInfo(message: String?)
    fun onUnAuthorization(reason: ResponseBody)
}
