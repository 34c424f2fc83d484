/*
 * Holds the list of SKU strings whose products are wanted.
 */
package request;

import java.util.List;

/** Asks the server for the catalogue. */
public class SkuListRequest {
    public List<String> skus;
}
