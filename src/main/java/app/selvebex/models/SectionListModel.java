/*
 * Holds one section row of an act: its section number, its heading and its chapter's heading, kept
 * through plain getters and setters. The tests read these rows back from a list passed in a
 * Bundle, where chapterHeading carries a range such as (299-377).
 */
package app.selvebex.models;

public class SectionListModel extends BaseModel {

    private String section_Number;
    private String heading;
    private String chapterHeading;

    public String getSection_Number() {
        return section_Number;
    }

    public void setSection_Number(String section_Number) {
        this.section_Number = section_Number;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getChapterHeading() {
        return chapterHeading;
    }

    public void setChapterHeading(String chapterHeading) {
        this.chapterHeading = chapterHeading;
    }
}
