package co.brivedex.niazjoo.data.response;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of sending the OTP code.
 */
public class OtpResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private OtpResponse.OtpResults results;

    public OtpResponse.OtpResults getResults() {
        return results;
    }

    public static class OtpResults {

        // Tells whether the number belongs to a registered user.
        @SerializedName("status")
        @Expose
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
