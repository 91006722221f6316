package co.brivedex.niazjoo.Models.profile;

/**
 * A birth date picked in the calendar sheet, e.g. "1370/05/12".
 */
public class BirthDate {

    private String date;

    public BirthDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
