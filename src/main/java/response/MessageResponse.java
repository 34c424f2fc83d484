/*
 * Wraps a single message string as the Body type for BaseModel.
 */
package response;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

public class MessageResponse extends BaseModel<MessageResponse.Body>{
    public static class Body {
        @SerializedName("")
        public String message;
    }
}
