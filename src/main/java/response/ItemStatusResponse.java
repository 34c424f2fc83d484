/*
 * Carries an integer status and one Schedule.Choice, which keeps that class's id-based equality.
 */
package response;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

public class ItemStatusResponse extends BaseModel<ItemStatusResponse.Body> {
    public static class Body {
        @SerializedName("")
        public int status;
        
        @SerializedName("")
        public Schedule.Choice choice;
    }
}
