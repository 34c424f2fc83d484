/*
 * Response whose payload is a list of Item records, each carrying status, id, title, rating, an
 * Owner and a nested SearchResult.Result. Two public string constants are decoded once through
 * StringCipher in a static initializer.
 */
package model;

import java.util.List;

import api.ApiResponse;
import crypt.StringCipher;
import com.google.gson.annotations.SerializedName;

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
    
    /**
     * Assigned in the static block above; Java allows this because it is a plain assignment, not a
     * read, of a field declared later.
     */
    public static final String PARAM_PRIMARY;
    public static final String PARAM_SECONDARY;
    
    /**
     * Non-static inner class, so building one with new needs an enclosing ItemList instance.
     */
    public class Item
    {
        @SerializedName("")
        public int status;
        
        @SerializedName("")
        public int id;

        @SerializedName("")
        public String title;
        
        @SerializedName("")
        public float rating;
        
        @SerializedName("")
        public Owner owner;
        
        /**
         * Reuses the Result type from SearchResult rather than a type of its own.
         */
        @SerializedName("")
        public SearchResult.Result result;
    }
    
    public class Owner
    {
        @SerializedName("")
        public String displayName;
    }
}
