/*
 * Static helpers over the app's default shared preferences, each call fetching that store from the
 * given Context. Writers use commit(), which writes synchronously and blocks the caller until
 * done. Readers fall back to an empty string, false or 0, so a missing key reads the same as one
 * stored with that value.
 */
package app.selvebex.utils

import android.content.Context
import androidx.preference.PreferenceManager

class SharedPreferences {

    companion object {
        fun putString(
            context: Context,
            key: String,
            value: String
        ) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context)
            editor.edit().putString(key, value).commit()
        }

        fun getString(context: Context, key: String): String {
            val editor = PreferenceManager.getDefaultSharedPreferences(context)
            // getString yields a nullable String; toString() turns a null into the text "null"
            // instead of throwing.
            return editor.getString(key, "").toString()
        }

        fun putBoolean(
            context: Context,
            key: String,
            value: Boolean
        ) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context)
            editor.edit().putBoolean(key, value).commit()
        }

        fun getBoolean(context: Context, key: String): Boolean {
            val editor = PreferenceManager.getDefaultSharedPreferences(context)
            return editor.getBoolean(key, false)
        }

        fun putInt(
            context: Context,
            key: String,
            value: Int
        ) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context)
            editor.edit().putInt(key, value).commit()
        }

        fun getInt(context: Context, key: String): Int {
            val editor = PreferenceManager.getDefaultSharedPreferences(context)
            return editor.getInt(key, 0)
        }

        fun clearPreferences(context: Context) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context)
            // Removes every key in the default store, not only the ones set through these helpers.
            editor.edit().clear().commit()
        }
    }
}
