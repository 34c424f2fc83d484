/*
 * Gson model with a single long timestamp, which stays zero when the response leaves it out.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class TimestampResponse extends base.BaseModel {

    @SerializedName("")
    public long timestamp;
}
