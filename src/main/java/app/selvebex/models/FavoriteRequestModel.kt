/*
 * Gson-mapped object with user id, post id and an integer favourite value; unlike the response
 * models, it does not extend BaseModel.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FavoriteRequestModel {
        @Expose
        @SerializedName("user_id")
        var userId: String? = null

        @Expose
        @SerializedName("post_id")
        var postId: String? = null

        @Expose
        @SerializedName("favourite")
        var favourite: Int = 0
}
