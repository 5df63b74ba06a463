/*
 * Gson-mapped tab with a name and a header title; both are lateinit, so reading one that was never
 * set throws.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabsModel : BaseModel() {
        @Expose
        @SerializedName("tabName")
        lateinit var tabName: String

        @Expose
        @SerializedName("headerTitle")
        lateinit var headerTitle: String

}
