/*
 * Gson-read holder for saved highlights and notes that reuses the nested types of
 * RequestBuilderSaveActDetail. Both lists start empty, so when the JSON lacks a key the getters
 * return an empty list instead of null.
 */
package app.selvebex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActSavedDetailModel {

    @Expose
    @SerializedName("highlight_index")
    private List<RequestBuilderSaveActDetail.HighlightIndex> highlightIndex = new ArrayList<>();

    @Expose
    @SerializedName("note")
    private List<RequestBuilderSaveActDetail.Note> note = new ArrayList<>();

    public List<RequestBuilderSaveActDetail.HighlightIndex> getHighlightIndex() {
        return highlightIndex;
    }

    public List<RequestBuilderSaveActDetail.Note> getNote() {
        return note;
    }
}
