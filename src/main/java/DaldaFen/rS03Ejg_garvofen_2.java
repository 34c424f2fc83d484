/*
 * Plain data holder for Gson with two public int fields and three public String fields, each
 * annotated with SerializedName, and no methods.
 */
package DaldaFen;

public class rS03Ejg_garvofen_2 {

    @com.google.gson.annotations.SerializedName("")
    public int pZGTEfo_garvofen;

    @com.google.gson.annotations.SerializedName("")
    public String MpVkcUv_garvofen;

    @com.google.gson.annotations.SerializedName("")
    public String tag;

    @com.google.gson.annotations.SerializedName("")
    public int MgdTixF_garvofen;

    @com.google.gson.annotations.SerializedName("")
    public String HzhPOV6_garvofen;
}
