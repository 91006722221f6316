/*
 * Gson model of the slideshow response: a list of slides, each with an id, title and image, all
 * kept as strings.
 */
package co.brivedex.niazjoo.data.slider;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the slideshow.
 */
public class SliderResponse extends BaseResponse {

    /**
     * Read from the top-level data key rather than results, unlike the sibling responses. It is
     * null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<SliderResponse.Slide> data;

    public List<SliderResponse.Slide> getData() {
        return data;
    }

    public static class Slide {

        /**
         * The id is a String here, while BankList's gateway id is an int.
         */
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("image")
        @Expose
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
