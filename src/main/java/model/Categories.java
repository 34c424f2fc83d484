/*
 * Specializes ApiResponse with the inner Category type, which declares no fields.
 */
package model;

import api.ApiResponse;

public class Categories
    extends ApiResponse<Categories.Category>
{
    public class Category
    {
        
    }
}
