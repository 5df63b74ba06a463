/*
 * Plain mutable holder for a single string, secContent, with no Gson annotations.
 */
package app.selvebex.models;

public class ChapterDetailModel {

    private String secContent;

    public String getSecContent() {
        return secContent;
    }

    public void setSecContent(String secContent) {
        this.secContent = secContent;
    }
}
