/*
 * Request body for the notification setting, which Gson writes as user_id and notification_status;
 * SettingsActivity sends 1 for on and 0 for off.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestBuilderSettings {
        @Expose
        @SerializedName("user_id")
        var userId: String? = null

        @Expose
        @SerializedName("notification_status")
        var notificationStatus: Int? = null
}
