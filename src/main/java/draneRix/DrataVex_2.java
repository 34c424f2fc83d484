package draneRix;

public interface DrataVex_2 {
    void W6S4rre_garvofen(String zoneId);

    void yyqG8d5_garvofen(String zoneId);

    void tormeVik(String zoneId);

    void pDm0cn4_garvofen(String zoneId);
}
