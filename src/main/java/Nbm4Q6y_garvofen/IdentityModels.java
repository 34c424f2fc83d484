/*
 * Plain data holders: Identity carries token, uid and untyped data; Listener declares no methods.
 */
package Nbm4Q6y_garvofen;

/** The logged-in identity that PriroVik.IdentityManager holds. */
public class IdentityModels {

    public static class Identity {
        public String token;
        public String uid;
        public Object data;
    }

    public interface Listener {
    }
}
