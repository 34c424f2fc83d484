/*
 * Gson result envelope holding a numeric code, a message and an untyped data payload.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class ResultResponse extends base.BaseModel {
    @SerializedName("")
    public int code;

    @SerializedName("")
    public String message;

    /**
     * Gson fills an Object field with maps, lists or primitives, so callers must convert data to a
     * concrete type themselves.
     */
    @SerializedName("")
    public Object data;

}
