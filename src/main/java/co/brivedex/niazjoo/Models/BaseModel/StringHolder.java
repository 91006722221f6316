/*
 * Wraps one String given at construction and returned by getValue.
 */
package co.brivedex.niazjoo.Models.BaseModel;

public class StringHolder {
    String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
