/*
 * Wraps one boolean given at construction and returned by getValue.
 */
package co.brivedex.niazjoo.Models.BaseModel;

public class BooleanHolder {
    boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
