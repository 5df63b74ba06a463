/*
 * Navigation entry in which only headerTitle carries Gson annotations, while icon and tabName have
 * none and all three default to null.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NavigationModel(
        @Expose
        @SerializedName("headerTitle")
        var headerTitle: String? = null,

        var icon: Int? = null,
        var tabName: String? = null

) : BaseModel()
