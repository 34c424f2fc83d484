package sOEI9XA_garvofen;

/** A message the server pushes over the socket: its type and its raw JSON payload. */
public class obroNex_2 {
    public String type;
    public String UkTDCQG_garvofen;
}
