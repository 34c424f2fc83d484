/*
 * Nests the reply as data holding two lists of entries. Each entry pairs the server's numeric id
 * with a product whose only field is its SKU. Any level that is not filled stays null.
 */
package response;

import java.util.List;

/** The server's catalogue: the in-app products and subscriptions, each with its Play product. */
public class ProductListResponse {
    public int errorCode;
    public String message;
    public ProductListData data;

    public static class ProductListData {
        public List<ProductEntry> products;
        public List<ProductEntry> subscriptions;
    }

    public static class ProductEntry {
        public long id;
        public PlayProduct product;
    }

    public static class PlayProduct {
        public String sku;
    }
}
