/*
 * Gson request model that pairs a user and an act, by act id and act name, with free text in
 * content; each field is written under the snake_case key in its SerializedName.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SectionFeedbackReqModel {
        @Expose
        @SerializedName("user_id")
        var userId: String? = null

        @Expose
        @SerializedName("act_id")
        var actId: String? = null

        @Expose
        @SerializedName("act_name")
        var actName: String? = null

        @Expose
        @SerializedName("content")
        var content: String? = null
}
