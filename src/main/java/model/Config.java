/*
 * Models the configuration payload as Gson-mapped nested classes. Settings groups endpoint,
 * credentials, options, free-form params, a cache, a locale and a timeout in milliseconds. Options
 * can also refresh its own fields from an org.json JSONObject through readFrom, which decodes each
 * key name with StringCipher and looks it up with JsonUtils.
 */
package model;

import java.util.Map;

import org.json.JSONObject;

import api.ApiResponse;
import crypt.StringCipher;
import com.google.gson.annotations.SerializedName;
import media.Store;
import meldelio.JsonUtils;

public class Config
    extends ApiResponse<Config.Settings>
{
    /**
     * Static nested, unlike the other classes here, so it can be built without an enclosing Config
     * instance.
     */
    public static class Settings
    {
        @SerializedName("")
        public Endpoint endpoint;
        
        @SerializedName("")
        public Credentials credentials;
        
        @SerializedName("")
        public Options options;
        
        @SerializedName("")
        public Map<String, Object> params;
        
        /**
         * Starts null and stays null unless the parsed data supplies a value.
         */
        @SerializedName("")
        public Store.Cache cache = null;
        
        @SerializedName("")
        public String locale;
        
        /**
         * Timeout is held in milliseconds as a long.
         */
        @SerializedName("")
        public long timeoutMillis;
    }
    
    public class Endpoint
    {
        @SerializedName("")
        public int mode = 1;

        @SerializedName("")
        public String host;
        
        @SerializedName("")
        public String url;
        
        @SerializedName("")
        public int version = 2;
    }
    
    public class Credentials
    {
        @SerializedName("")
        public String apiKey;
    }
    
    public class Options
    {
        @SerializedName("")
        public boolean enabled = false;
        
        @SerializedName("")
        public String sortOrder;
        
        @SerializedName("")
        public String cursor;
        
        // Current values are passed as fallbacks for the JSON lookups
        public void readFrom (Options target, JSONObject object)
        {
            // A null object leaves all three fields exactly as they were.
            if (object != null)
            {
                try
                {                    
                    // The key name is decoded at call time by StringCipher.decrypt rather than
                    // kept as a plain literal.
                    this.enabled = JsonUtils.getBoolean (object,
                        StringCipher.decrypt (new byte[]
                        {
                            
                        },
                        ""),
                        this.enabled);
                    
                    this.cursor = JsonUtils.getString (object,
                        StringCipher.decrypt (new byte[]
                        {
                            
                        },
                        ""),
                        this.cursor);
                    
                    this.sortOrder = JsonUtils.getString (object,
                        StringCipher.decrypt (new byte[]
                        {
                            
                        },
                        ""),
                        this.sortOrder);
                }
                
                catch (Exception e)
                {
                    // Any failure in decoding or lookup is only printed; fields assigned before it
                    // keep their new values and the rest keep their old ones, so the object can
                    // end up partly updated.
                    e.printStackTrace ();
                }
            }
        }
    }
}
