package DaldaFen;

public class rS03Ejg_garvofen_2 {

    @BHpQsvd_garvofen.obroNex_2("")
    public int pZGTEfo_garvofen;

    @BHpQsvd_garvofen.obroNex_2("")
    public String MpVkcUv_garvofen;

    @BHpQsvd_garvofen.obroNex_2("")
    public String tag;

    @BHpQsvd_garvofen.obroNex_2("")
    public int MgdTixF_garvofen;

    @BHpQsvd_garvofen.obroNex_2("")
    public String HzhPOV6_garvofen;
}
