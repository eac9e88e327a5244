// Stand-in for the ad service's loader registry: every slot's loader is empty.
package admanager;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public AdLoader getLoader(String oid) {
        return new AdLoader();
    }
}
