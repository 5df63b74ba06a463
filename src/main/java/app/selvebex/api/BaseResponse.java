/*
 * Gson model holding the status string, which the array and object response wrappers inherit.
 */
package app.selvebex.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
