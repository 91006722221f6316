package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One filter of a search body: the ids to match, the field they apply to and the operator
 * (e.g. "in"). A null operator is left out of the JSON.
 */
public class Filters {

    @SerializedName("values")
    @Expose
    private List<Integer> values;

    @SerializedName("field")
    @Expose
    private String field;

    @SerializedName("operator")
    @Expose
    private String operator;

    public Filters(List<Integer> values, String field, String operator) {
        this.values = values;
        this.field = field;
        this.operator = operator;
    }
}
