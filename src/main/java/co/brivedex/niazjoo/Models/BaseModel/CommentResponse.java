/*
 * Maps a market's comment response, in which everything sits under summary: the average rate, the
 * comment count, pagination and the comments themselves. Each comment entry pairs the user who
 * wrote it with an OrderComment.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of a market's comments: the rate summary with one page of comments.
 */
public class CommentResponse extends BaseResponse {

    @SerializedName("summary")
    @Expose
    private CommentResponse.CommentSummary summary;

    public CommentResponse.CommentSummary getSummary() {
        return summary;
    }

    public static class CommentSummary {

        @SerializedName("rate")
        @Expose
        private double rate;

        @SerializedName("comment_count")
        @Expose
        private int comment_count;

        @SerializedName("pagination")
        @Expose
        private Pagination pagination;

        /**
         * Only the current page. The total can be larger and is read from comment_count, with
         * pagination for the next request.
         */
        @SerializedName("comments")
        @Expose
        private List<CommentItem> comments;

        public double getRate() {
            return rate;
        }

        public int getCommentCount() {
            return comment_count;
        }

        public Pagination getPagination() {
            return pagination;
        }

        public List<CommentItem> getComments() {
            return comments;
        }
    }

    /**
     * Pairs the author with the comment body, so one row needs both getters.
     */
    public static class CommentItem {

        @SerializedName("user")
        @Expose
        private User user;

        @SerializedName("comment")
        @Expose
        private OrderComment comment;

        public User getUser() {
            return user;
        }

        public OrderComment getComment() {
            return comment;
        }
    }
}
