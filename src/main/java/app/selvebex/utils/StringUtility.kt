/*
 * Text checks and helpers for the app: emptiness tests for plain strings and text views, pattern
 * checks for email, password and image URL tails, word capitalization on chosen delimiters, and
 * launching a plain-text share chooser. Every member is a stateless function on a singleton, so
 * calls need no particular order.
 */
package app.selvebex.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.widget.EditText
import android.widget.TextView

import app.selvebex.R

import java.util.regex.Pattern

object StringUtility {
    fun stringNotEmpty(s: String): Boolean {
        return !s.isEmpty()
    }

    fun stringNotNull(s: String?): Boolean {
        return s != null
    }

    fun validateString(s: String): Boolean {
        return stringNotNull(s) && stringNotEmpty(s)
    }

    /**
     * Stops at the first empty argument. With no arguments at all the loop never runs and the
     * result is true.
     */
    fun validateString(vararg str: String): Boolean {
        var isValid = true
        for (s in str) {
            isValid = stringNotNull(s) && stringNotEmpty(s)
            if (!isValid) break
        }
        return isValid
    }

    /**
     * The trim drops every character up to the space code, so text holding only spaces or control
     * characters counts as empty.
     */
    fun validateEditText(editText: EditText): Boolean {
        return stringNotEmpty(editText.text.toString().trim { it <= ' ' })
    }

    fun validateTextView(textView: TextView): Boolean {
        return stringNotEmpty(textView.text.toString().trim { it <= ' ' })
    }

    fun validateEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * The whole string must match: 8 to 20 characters with at least one lowercase letter, one
     * digit and one uppercase letter. Abcdefg1 passes, abcdefg1 fails.
     */
    fun validatePassword(password: String): Boolean {
        return Pattern.compile("((?=.*[a-z])(?=.*\\d)(?=.*[A-Z]).{8,20})").matcher(password).matches()
    }

    fun validateUrl(url: String?): Boolean {
        var returnValue = false

        if (url != null && url.isNotEmpty()) {

            try {
                // Only the part after the last slash is judged. img/a.png gives a.png and passes,
                // while img/ gives an empty tail and img/null gives null, and both are rejected.
                val str = url.substring(url.lastIndexOf('/') + 1)
                if (!str.equals("null", ignoreCase = true)
                    && !str.equals("nullnull", ignoreCase = true)
                    && !str.equals("", ignoreCase = true)
                ) {
                    returnValue = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return returnValue
    }

    /**
     * Title-cases the first character of the string and each character after a delimiter, so
     * capitalize("hello world-x", ' ', '-') returns Hello World-X. Called without delimiters, it
     * returns the input unchanged.
     */
    fun capitalize(s: String, vararg delimiters: Char): String {
        var delimiters = delimiters
        val delimiterLen = delimiters.size
        if (TextUtils.isEmpty(s) || delimiterLen == 0) {
            return s
        }
        val array = s.toCharArray()
        // Uppercase first letter
        var capitalizeNext = true
        for (i in array.indices) {
            val currentChar = array[i]
            if (isDelimiter(currentChar, delimiters)) {
                capitalizeNext = true
            } else if (capitalizeNext) {
                array[i] = Character.toTitleCase(currentChar)
                capitalizeNext = false
            }
        }
        return String(array)
    }

    private fun isDelimiter(currentChar: Char, delimiters: CharArray?): Boolean {
        if (delimiters == null) {
            return Character.isWhitespace(currentChar)
        }
        for (delimiterChar in delimiters!!) {
            if (currentChar == delimiterChar)
                return true
        }
        return false
    }

    fun share(context: Context, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, body)

        context.startActivity(Intent.createChooser(intent, "Share via"))
    }

}
