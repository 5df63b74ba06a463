/*
 * Plain mutable row model with a chapter number, a heading and a selected flag. It is not a
 * BaseModel, so setting selected notifies no observer, and whoever shows it has to refresh the
 * view.
 */
package app.selvebex.models;

public class ChapterListModel {

    private String chapterNumber;
    private String heading;
    private boolean selected;

    public String getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(String chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
