/*
 * Gson model for one post in a list, with id, slug, title, image, date and excerpt. As a BaseModel
 * it can be observed by RowNavItemsBindingImpl, which shows its title.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostListOnlineModel : BaseModel() {
        @Expose
        @SerializedName("id")
        var id: Int = 0

        @Expose
        @SerializedName("slug")
        var slug: String? = null

        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("image")
        var image: String? = null

        @Expose
        @SerializedName("date")
        var date: String? = null

        @Expose
        @SerializedName("excerpt")
        var excerpt: String? = null
}
