/*
 * Specializes ApiResponse with the inner Channel type, which declares no fields.
 */
package model;

import api.ApiResponse;

public class Channels
    extends ApiResponse<Channels.Channel>
{
    public class Channel
    {
        
    }
}
