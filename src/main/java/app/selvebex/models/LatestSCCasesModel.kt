/*
 * Gson model for one case entry with id, title, date and content; one class serves both the list
 * and the detail callbacks of ILatestSCCases.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LatestSCCasesModel : BaseModel() {
        @Expose
        @SerializedName("id")
        var id: Int = 0

        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("date")
        var date: String? = null

        @Expose
        @SerializedName("content")
        var content: String? = null
}
