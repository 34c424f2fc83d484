package protocol;

/** A socket request under its readable name: {@link sOEI9XA_garvofen.PelreLor_2}. */
public class Request extends sOEI9XA_garvofen.PelreLor_2 {
}
