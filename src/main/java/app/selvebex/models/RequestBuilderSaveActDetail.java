/*
 * Write-side Gson model for saving highlights and notes on an act, chapter and section: callers
 * fill it through setters, and Gson serializes the private fields. The nested HighlightIndex and
 * Note types are also what ActSavedDetailModel reads back, so a change to their keys affects both
 * directions.
 */
package app.selvebex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestBuilderSaveActDetail {

    /**
     * Ids are Strings, not numbers, and are sent exactly as set.
     */
    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("act_id")
    private String actId;

    @Expose
    @SerializedName("act_name")
    private String actName;

    @Expose
    @SerializedName("chapter_id")
    private String chapterId;

    @Expose
    @SerializedName("chapter_name")
    private String chapterName;

    @Expose
    @SerializedName("section_id")
    private String sectionId;

    @Expose
    @SerializedName("section_name")
    private String sectionName;

    /**
     * Unlike ActSavedDetailModel, no empty list is created here. If setHighlightIndex or setNote
     * is never called, the field stays null, and Gson by default omits null fields.
     */
    @Expose
    @SerializedName("highlight_index")
    private List<HighlightIndex> highlightIndex;

    @Expose
    @SerializedName("note")
    private List<Note> note;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setHighlightIndex(List<HighlightIndex> highlightIndex) {
        this.highlightIndex = highlightIndex;
    }

    public void setNote(List<Note> note) {
        this.note = note;
    }

    /**
     * A pair of boxed Integer offsets; null means unset and, under default Gson settings, is not
     * written, so a half-filled range sends only one key.
     */
    public static class HighlightIndex {

        @Expose
        @SerializedName("start_index")
        private Integer startIndex;

        @Expose
        @SerializedName("end_index")
        private Integer endIndex;

        public Integer getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(Integer startIndex) {
            this.startIndex = startIndex;
        }

        public Integer getEndIndex() {
            return endIndex;
        }

        public void setEndIndex(Integer endIndex) {
            this.endIndex = endIndex;
        }
    }

    /**
     * Same start_index and end_index keys as HighlightIndex, plus note_text; the offsets are boxed
     * Integers and may be null.
     */
    public static class Note {

        @Expose
        @SerializedName("start_index")
        private Integer startIndex;

        @Expose
        @SerializedName("end_index")
        private Integer endIndex;

        @Expose
        @SerializedName("note_text")
        private String noteText;

        public Integer getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(Integer startIndex) {
            this.startIndex = startIndex;
        }

        public Integer getEndIndex() {
            return endIndex;
        }

        public void setEndIndex(Integer endIndex) {
            this.endIndex = endIndex;
        }

        public String getNoteText() {
            return noteText;
        }

        public void setNoteText(String noteText) {
            this.noteText = noteText;
        }
    }
}
