package PX90vtC_garvofen;

import org.json.JSONException;
import org.json.JSONObject;

/** The payload of one tracked event, as it goes into an upload batch. */
public abstract class BeldaVik_2 {
    public abstract JSONObject toJSONObject() throws JSONException;
}
