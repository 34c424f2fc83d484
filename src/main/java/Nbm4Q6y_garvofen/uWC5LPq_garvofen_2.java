/*
 * Public-field containers with no behaviour: the outer class holds untyped data, DrataVex_2 groups
 * a Catalog.Snapshot, a string and an rS03Ejg_garvofen_2, which holds two strings.
 */
package Nbm4Q6y_garvofen;

import response.Catalog;

/** The server's config response that PriroVik.FeatureConfig applies: the main config, its sign and the settings. */
public class uWC5LPq_garvofen_2 {

    public Object data;

    public static class DrataVex_2 {
        public Catalog.Snapshot fy38O80_garvofen;
        public String nSFuwyy_garvofen;
        public rS03Ejg_garvofen_2 bQwyxp9_garvofen;
    }

    public static class rS03Ejg_garvofen_2 {
        public String BLQLFnq_garvofen;
        public String g4qzj8g_garvofen;
    }
}
