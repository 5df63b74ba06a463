/*
 * Read-only Gson model of one post: scalar fields plus category, tag and comment lists, each list
 * holding a nested static class. There are getters but no setters, so values come only from Gson
 * filling the private fields by reflection. The lists start empty, so a missing key yields an
 * empty list.
 */
package app.selvebex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostDetailModel extends BaseModel {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("link")
    private String link;

    /**
     * An int rather than a boolean, matching the integer favourite field that FavoriteRequestModel
     * sends.
     */
    @Expose
    @SerializedName("favourite")
    private int favourite;

    @Expose
    @SerializedName("categories")
    private List<Category> categories = new ArrayList<>();

    @Expose
    @SerializedName("tags")
    private List<Tag> tags = new ArrayList<>();

    @Expose
    @SerializedName("comments")
    private List<Comment> comments = new ArrayList<>();

    /**
     * id stays 0 when the JSON lacks it, since Gson leaves an absent primitive at its default.
     */
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getFavourite() {
        return favourite;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public List<Comment> getComments() {
        return comments;
    }

    /**
     * Comment extends BaseModel and so is observable and Serializable; Category and Tag below are
     * plain classes.
     */
    public static class Comment extends BaseModel {

        @Expose
        @SerializedName("comment_author")
        private String commentAuthor;

        @Expose
        @SerializedName("comment_content")
        private String commentContent;

        @Expose
        @SerializedName("created_at")
        private String createdAt;

        public String getCommentAuthor() {
            return commentAuthor;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }

    /**
     * Same title and slug shape as Tag, kept as a separate type.
     */
    public static class Category {

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("slug")
        private String slug;

        public String getTitle() {
            return title;
        }

        public String getSlug() {
            return slug;
        }
    }

    public static class Tag {

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("slug")
        private String slug;

        public String getTitle() {
            return title;
        }

        public String getSlug() {
            return slug;
        }
    }
}
