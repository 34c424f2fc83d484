/*
 * Describes a product listing in which Body holds a product list together with a title and a
 * status. Each Product carries a type, id, rank, description, image address and pricing fields.
 * ProductResponse subclasses Product, so any change to Product's fields also changes that
 * single-product body.
 */
package response;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Products extends BaseModel<Products.Body> {
    public static class Body {
        @SerializedName("")
        public List<Product> products;
        
        @SerializedName("")
        public String title;
    
        @SerializedName("")
        public int status;
    }
    
    public static class Product {
        @SerializedName("")
        public String type;
        
        @SerializedName("")
        public int id;
        
        @SerializedName("")
        public int rank;
        
        @SerializedName("")
        public String description;
        
        @SerializedName("")
        public String imageUrl;
        
        /**
         * Price and discount each come with a separate text field, and nothing here derives the
         * text from the number.
         */
        @SerializedName("")
        public float price;
        
        @SerializedName("")
        public String priceText;
        
        @SerializedName("")
        public float discount;
        
        @SerializedName("")
        public String discountText;
    
        @SerializedName("")
        public String currency;
    }
}
