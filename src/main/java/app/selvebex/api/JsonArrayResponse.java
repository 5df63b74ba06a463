/*
 * Gson wrapper for list payloads, which may arrive under list, response or years; Gson leaves
 * fields whose key is absent null, so callers must use the getter that matches the endpoint.
 */
package app.selvebex.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonArrayResponse<T> extends BaseResponse {

    @Expose
    @SerializedName("list")
    private List<T> list;

    @Expose
    @SerializedName("response")
    private List<T> response;

    @Expose
    @SerializedName("years")
    private List<T> years;

    public List<T> getList() {
        return list;
    }

    public List<T> getResponse() {
        return response;
    }

    public List<T> getYears() {
        return years;
    }
}
