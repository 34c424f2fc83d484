/*
 * A request body that carries only a list of keywords.
 */
package api;

import java.util.List;

/** Asks the ad server for ad slots or records. */
public class AdRequest {
    public List<String> keywords;
}
