/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications that open
 * NewsDetailActivity. onMessageReceived takes the message's data map if it has one, or else builds
 * a title and message map from the notification part. sendNotification then turns that map into an
 * Intent for AppUtils.generateNotification.
 */
package app.selvebex.pushnotification

import android.content.Intent
import android.util.Log

import app.selvebex.ui.activity.NewsDetailActivity
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants
import app.selvebex.utils.SharedPreferences

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class AppFirebaseMessagingService : FirebaseMessagingService() {


    companion object {
        private val TAG = AppFirebaseMessagingService::class.java.name
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The data payload wins: when it is non-empty the notification part is never read, so a
        // data message with no stored login user id shows nothing.
        if (remoteMessage.data != null && remoteMessage.data.isNotEmpty()) {
            Log.e(TAG, "Message data payload: " + remoteMessage.data)
            if (SharedPreferences.getString(
                    this@AppFirebaseMessagingService,
                    Constants.LOGIN_USER_ID
                ).isNotEmpty()
            ) {
                val data = remoteMessage.data
                sendNotification(data)
            }

        } else if (remoteMessage.notification != null) {
            // A notification without a body is ignored, and a missing title becomes an empty
            // string.
            if (remoteMessage.notification!!.body != null) {
                Log.e(
                    TAG,
                    "Notification Message Body: " + remoteMessage.notification!!.body!!
                        .toString()
                )

                //Calling method to generate notification from the notification's own texts
                val data = mapOf("title" to remoteMessage.notification!!.title.orEmpty(), "message" to remoteMessage.notification!!.body!!)
                sendNotification(data)
            }
        }
    }


    private fun sendNotification(notificationData: Map<String, String>) {
        val pushType = notificationData["pushType"]
        // A missing title or message key gives the text null here, because toString on a null
        // String? returns that word.
        val title = notificationData["title"].toString()
        val message = notificationData["message"].toString()
        val intent = Intent(this@AppFirebaseMessagingService,NewsDetailActivity::class.java)
        // An "id" entry must parse as a decimal integer. NewsDetailActivity receives it as an Int
        // under INTENT_DATA; a message without one opens the screen with no post.
        notificationData["id"]?.let { intent.putExtra(Constants.INTENT_DATA, Integer.parseInt(it)) }


        // If NewsDetailActivity is already in the task, the activities above it are finished and
        // it comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        AppUtils.generateNotification(this@AppFirebaseMessagingService, intent, title, message, 0)
    }
}
