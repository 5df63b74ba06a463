/*
 * Gson-mapped user record that both the IPostAuth and ISettingsInterface callbacks receive.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestBuilderAuth {
        @Expose
        @SerializedName("user_id")
        var userId: String? = null

        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("email")
        var email: String? = null

        /**
         * A nullable Int, so an unset status is left out when Gson serializes with its default
         * settings.
         */
        @Expose
        @SerializedName("notification_status")
        var notificationStatus: Int? = null
}
