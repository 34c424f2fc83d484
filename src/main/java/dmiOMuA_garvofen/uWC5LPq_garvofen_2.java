package dmiOMuA_garvofen;

/** The token login under the name the ZendeRo stack uses: {@link auth.TokenLoginRequest}. */
public class uWC5LPq_garvofen_2 extends auth.TokenLoginRequest {
}
