package dmiOMuA_garvofen;

/** The login request under the name the ZendeRo stack uses: {@link auth.LoginRequest}. */
public class obroNex_2 extends auth.LoginRequest {
}
