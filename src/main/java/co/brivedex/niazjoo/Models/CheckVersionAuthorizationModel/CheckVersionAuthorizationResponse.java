/*
 * Gson target for the version-check reply: "results" maps to
 * CheckVersionAuthorizationResultsModel, and the setter is what the Parcelable wrapper's read uses
 * to put it back.
 */
package co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVersionAuthorizationResponse extends BaseResponse {

    @SerializedName("results")
    @Expose
    private CheckVersionAuthorizationResultsModel results;

    public CheckVersionAuthorizationResultsModel getResults() {
        return results;
    }

    public void setResults(CheckVersionAuthorizationResultsModel results) {
        this.results = results;
    }
}
