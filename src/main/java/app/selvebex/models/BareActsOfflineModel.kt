/*
 * Gson-mapped act record whose three string fields are read from the JSON keys actname, act_code
 * and sno.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fields are lateinit, so reading one that Gson left unset throws
 * UninitializedPropertyAccessException.
 */
class BareActsOfflineModel : BaseModel() {

        @Expose
        @SerializedName("actname")
        lateinit var actname: String

        @Expose
        @SerializedName("act_code")
        lateinit var actCode: String

        @Expose
        @SerializedName("sno")
        lateinit var sno: String


}
