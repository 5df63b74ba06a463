/*
 * Gson model holding one year; year stays 0 when the key is absent.
 */
package app.selvebex.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CourtCalendarYearsModel : BaseModel() {
        @Expose
        @SerializedName("year")
        var year: Int = 0
}
