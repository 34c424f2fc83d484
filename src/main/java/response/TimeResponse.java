/*
 * Carries a single int time value as the Body for BaseModel.
 */
package response;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

public class TimeResponse extends BaseModel<TimeResponse.Body> {
    public static class Body {
        @SerializedName("")
        public int time;
    }
}
