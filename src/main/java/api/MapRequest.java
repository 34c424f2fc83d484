/*
 * A request that names an ad slot by id, with parameters and a key.
 */
package api;

import java.util.Map;

/** Asks the ad server for the ad of a slot. */
public class MapRequest {
    public int slotId;
    public Map<String, String> params;
    public String key;
}
