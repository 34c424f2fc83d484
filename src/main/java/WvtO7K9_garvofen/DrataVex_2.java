package WvtO7K9_garvofen;

/** A server message of the legacy stack: its type and its raw JSON payload. */
public class DrataVex_2 {
    public String HiDKnpH_garvofen;
    public String UkTDCQG_garvofen;
}
