/*
 * Stateless helpers shared across screens: a connectivity check, banner ad loading, stream
 * copying, posting a notification and mapping a tab title to an API slug constant. Each function
 * stands alone, with no shared state beyond the notification channel id.
 */
package app.selvebex.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.view.View

import androidx.core.app.NotificationCompat

import app.selvebex.R

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import java.io.InputStream
import java.io.OutputStream

object AppUtils {

    /**
     * One channel id for every notification this object posts; on Android O and later the channel
     * is created under it before each post.
     */
    private const val CHANNEL_ID = "selvebex_posts"

    /**
     * Returns false when the context is null, the service is not a ConnectivityManager, or there
     * is no active network; only a connected active network gives true.
     */
    fun isOnline(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /**
     * The banner stays hidden until an ad has loaded.
     */
    fun initAd(adView: AdView, context: Context) {
        // Hidden first, so no empty space shows; a failed load leaves the banner gone.
        adView.visibility = View.GONE
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
            }
        }
        // The listener is set before loadAd, so an ad that loads at once still makes the banner
        // visible.
        adView.loadAd(AdRequest.Builder().build())
    }

    fun CopyStream(input: InputStream, output: OutputStream) {
        input.copyTo(output)
    }

    fun generateNotification(context: Context, intent: Intent, title: String, message: String, n: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists with the same id does nothing harmful, so this
        // runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // n is both the PendingIntent request code and the notification id. Calling twice with n =
        // 3 replaces the first notification, and FLAG_UPDATE_CURRENT updates the earlier intent's
        // extras to the new ones.
        val pendingIntent = PendingIntent.getActivity(context, n, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        // Auto cancel clears the notification once it is tapped.
        manager.notify(n, notification)
    }

    /**
     * Matching is exact and case sensitive: "Blogs" gives BLOGS_LIST, while "blogs" or any
     * unlisted title falls back to LATEST_NEWS_LIST.
     */
    fun getApiSlug(tabName: String): String = when (tabName) {
        "Latest News" -> Constants.LATEST_NEWS_LIST
        "Blogs" -> Constants.BLOGS_LIST
        "Did You Know" -> Constants.DID_YOU_KNOW
        "\u0939\u093f\u0902\u0926\u0940 \u0928\u094d\u092f\u0942\u091c\u093c" -> Constants.HINDI_NEWS
        "Intellectual Property News" -> Constants.INTELLECTUAL_PROPERTY_NEWS
        "International News" -> Constants.INTERNATIONAL_NEWS
        "Latest Articles" -> Constants.ARTICLES
        "Case Analysis" -> Constants.CASE_ANALYSIS
        "Marriage and Divorce News" -> Constants.MARRIAGE_AND_DIVORCE_NEWS
        "Cheque Bounce News" -> Constants.CHEQUE_BOUNCE_NEWS
        else -> Constants.LATEST_NEWS_LIST
    }
}
