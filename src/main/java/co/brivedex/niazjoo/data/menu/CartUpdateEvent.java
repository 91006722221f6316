package co.brivedex.niazjoo.data.menu;

/**
 * Bus event: the profile or basket changed; reload asks listeners to load again.
 */
public class CartUpdateEvent {

    private boolean updated;

    private boolean reload;

    public CartUpdateEvent(boolean updated, boolean reload) {
        this.updated = updated;
        this.reload = reload;
    }

    public boolean isUpdated() {
        return updated;
    }

    public boolean shouldReload() {
        return reload;
    }
}
