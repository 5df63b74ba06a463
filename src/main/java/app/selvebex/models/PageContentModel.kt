/*
 * Gson model for a page with a title and content, both null when their keys are absent.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageContentModel : BaseModel() {
        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("content")
        var content: String? = null
}
