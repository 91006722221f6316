/*
 * Holds one payment option as an int type with title and description strings. All three are fixed
 * by the constructor, since no setters exist.
 */
package co.brivedex.niazjoo.Models.BaseModel;

/**
 * One payment type row: 48 cash, 49 online, 50 wallet, 113 credit.
 */
public class PaymentItem {

    private int type;

    private String title;

    private String description;

    /**
     * The values are stored as given, with no check on type or null strings.
     */
    public PaymentItem(int type, String title, String description) {
        this.type = type;
        this.title = title;
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
