/*
 * BaseModel takes Item directly here, with no Body wrapper; each item has a type, label, order and
 * status.
 */
package response;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

public class ItemsResponse extends BaseModel<ItemsResponse.Item> {
    public static class Item {
        @SerializedName("")
        public String type;
        
        @SerializedName("")
        public String label;
        
        @SerializedName("")
        public int order;
        
        @SerializedName("")
        public int status;
    }
}
