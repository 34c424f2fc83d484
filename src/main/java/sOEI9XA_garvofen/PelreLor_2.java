package sOEI9XA_garvofen;

/** A request sent over the game socket as JSON. */
public class PelreLor_2 {
}
