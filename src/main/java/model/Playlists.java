package model;

import api.ApiResponse;

public class Playlists
    extends ApiResponse<Playlists.Playlist>
{
    public class Playlist
    {
        
    }
}
