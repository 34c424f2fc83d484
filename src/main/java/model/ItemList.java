package model;

import java.util.List;

import api.ApiResponse;
import crypt.StringCipher;
import json.JsonKey;

public class ItemList
    extends ApiResponse<List<ItemList.Item>>
{
    // Both values are stored encoded and decoded when the class loads
    static
    {
        PARAM_PRIMARY = StringCipher.decrypt (new byte[]
            {},
            "");
        PARAM_SECONDARY = StringCipher.decrypt (new byte[]
            {},
            "");
    }
    
    public static final String PARAM_PRIMARY;
    public static final String PARAM_SECONDARY;
    
    public class Item
    {
        @JsonKey ("")
        public int status;
        
        @JsonKey ("")
        public int id;

        @JsonKey ("")
        public String title;
        
        @JsonKey ("")
        public float rating;
        
        @JsonKey ("")
        public Owner owner;
        
        @JsonKey ("")
        public SearchResult.Result result;
    }
    
    public class Owner
    {
        @JsonKey ("")
        public String displayName;
    }
}
