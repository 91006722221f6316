package co.brivedex.niazjoo.Models.BaseModel;

/**
 * The delivery time picked in TimeListSheet, as it goes over the app's bus to the checkout screen. It is
 * its own type so that no other String on the bus is taken for it; toString gives the time as shown.
 */
public class DeliveryTime {
    private final String time;

    public DeliveryTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return time;
    }
}
