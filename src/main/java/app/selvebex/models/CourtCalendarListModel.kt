/*
 * Gson model for one court calendar entry. id defaults to 0 and the strings to null when their
 * keys are absent, and BaseModel makes it Serializable.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CourtCalendarListModel : BaseModel() {
        @Expose
        @SerializedName("id")
        var id: Int = 0

        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("link")
        var link: String? = null

        @Expose
        @SerializedName("date")
        var date: String? = null
}
