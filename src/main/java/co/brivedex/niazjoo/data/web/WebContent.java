/*
 * Gson model of a static page response: results.content holds the page HTML, read through
 * getResults().getContent().
 */
package co.brivedex.niazjoo.data.web;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of a static page (about, rules, guide): its HTML content.
 */
public class WebContent extends BaseResponse {

    /**
     * Null when the response has no results key.
     */
    @SerializedName("results")
    @Expose
    private WebContent.WebResults results;

    public WebContent.WebResults getResults() {
        return results;
    }

    public static class WebResults {

        @SerializedName("content")
        @Expose
        private String content;

        public String getContent() {
            return content;
        }
    }
}
