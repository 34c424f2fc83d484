/*
 * Gson model with one numeric id, which stays zero when the response leaves it out.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class IdResponse extends base.BaseModel {

    @SerializedName("")
    public long id;
}
