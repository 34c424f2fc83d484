/*
 * Specializes ApiResponse with the inner Activity type, which declares no fields.
 */
package model;

import api.ApiResponse;

public class Activities
    extends ApiResponse<Activities.Activity>
{
    public class Activity
    {
        
    }
}
