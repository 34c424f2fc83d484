package model;

import java.util.Map;

import org.json.JSONObject;

import api.ApiResponse;
import crypt.StringCipher;
import json.JsonKey;
import media.Store;
import util.JsonUtils;

public class Config
    extends ApiResponse<Config.Settings>
{
    public static class Settings
    {
        @JsonKey ("")
        public Endpoint endpoint;
        
        @JsonKey ("")
        public Credentials credentials;
        
        @JsonKey ("")
        public Options options;
        
        @JsonKey ("")
        public Map<String, Object> params;
        
        @JsonKey ("")
        public Store.Cache cache = null;
        
        @JsonKey ("")
        public String locale;
        
        @JsonKey ("")
        public long timeoutMillis;
    }
    
    public class Endpoint
    {
        @JsonKey ("")
        public int mode = 1;

        @JsonKey ("")
        public String host;
        
        @JsonKey ("")
        public String url;
        
        @JsonKey ("")
        public int version = 2;
    }
    
    public class Credentials
    {
        @JsonKey ("")
        public String apiKey;
    }
    
    public class Options
    {
        @JsonKey ("")
        public boolean enabled = false;
        
        @JsonKey ("")
        public String sortOrder;
        
        @JsonKey ("")
        public String cursor;
        
        // Current values are passed as fallbacks for the JSON lookups
        public void readFrom (Options target, JSONObject object)
        {
            if (object != null)
            {
                try
                {                    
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
                    e.printStackTrace ();
                }
            }
        }
    }
}
