package response;

import base.BaseModel;
import json.JsonField;

import java.util.List;

public class Products extends BaseModel<Products.Body> {
    public static class Body {
        @JsonField("")
        public List<Product> products;
        
        @JsonField("")
        public String title;
    
        @JsonField("")
        public int status;
    }
    
    public static class Product {
        @JsonField("")
        public String type;
        
        @JsonField("")
        public int id;
        
        @JsonField("")
        public int rank;
        
        @JsonField("")
        public String description;
        
        @JsonField("")
        public String imageUrl;
        
        @JsonField("")
        public float price;
        
        @JsonField("")
        public String priceText;
        
        @JsonField("")
        public float discount;
        
        @JsonField("")
        public String discountText;
    
        @JsonField("")
        public String currency;
    }
}
