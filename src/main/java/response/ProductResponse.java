/*
 * Reuses every Products.Product field by subclassing it as Body.
 */
package response;

import base.BaseModel;

public class ProductResponse extends BaseModel<ProductResponse.Body> {
    public static class Body extends Products.Product {
    }
}
