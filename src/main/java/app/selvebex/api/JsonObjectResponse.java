/*
 * Gson wrapper for a single payload of type T under object, response or page; keys absent from the
 * JSON leave their field null.
 */
package app.selvebex.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonObjectResponse<T> extends BaseResponse {

    @Expose
    @SerializedName("object")
    private T object;

    @Expose
    @SerializedName("response")
    private T response;

    @Expose
    @SerializedName("page")
    private T page;

    public T getObject() {
        return object;
    }

    public T getResponse() {
        return response;
    }

    public T getPage() {
        return page;
    }
}
