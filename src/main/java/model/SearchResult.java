/*
 * Models a search payload as non-static inner classes mapped by Gson. Listing holds the lists of
 * Result and Entry records. Each Result carries Meta entries, related items and a Store.Source.
 * Each Entry points to a PageInfo.
 */
package model;

import java.util.List;

import api.ApiResponse;
import com.google.gson.annotations.SerializedName;
import media.Related;
import media.Store;

public class SearchResult
    extends ApiResponse<SearchResult.Listing>
{
    /**
     * The extras and entries lists share the Entry element type.
     */
    public class Listing
    {
        @SerializedName("")
        public List<Result> results;
        
        @SerializedName("")
        public List<Entry> extras;
        
        @SerializedName("")
        public List<Entry> entries;
    }
    
    public class Result
    {
        @SerializedName("")
        public int type;
       
        // Numeric ID of the result
        @SerializedName("")
        public int id;

        // Title of the result
        @SerializedName("")
        public String title;

        /**
         * Each Meta pairs a type string with its own rating, separate from the rating of the
         * Result itself.
         */
        @SerializedName("")
        public List<Meta> metas;
        
        @SerializedName("")
        public List<Related.Item> related;

        @SerializedName("")
        public float rating;
        
        /**
         * Type comes from the media package's Store class.
         */
        @SerializedName("")
        public Store.Source source;
    }
    
    public class Meta
    {
        @SerializedName("")
        public String type;
        
        @SerializedName("")
        public float rating;
    }
    
    /**
     * Uses a long id, unlike Result, which uses an int id.
     */
    public class Entry
    {
        @SerializedName("")
        public long id;
        
        @SerializedName("")
        public PageInfo pageInfo;
    }
    
    /**
     * Count is an int while views is a long, so views can hold values beyond the int range.
     */
    public class Stats
    {
        @SerializedName("")
        public int count;

        @SerializedName("")
        public long views;
    }
    
    /**
     * Reached from Entry.pageInfo and holds a single token string.
     */
    public class PageInfo
    {
        @SerializedName("")
        public String pageToken;
    }
    
    /**
     * Groups a name, a description and a thumbnail, all as plain strings.
     */
    public class Snippet
    {
        @SerializedName("")
        public String name;

        @SerializedName("")
        public String description;
        
        @SerializedName("")
        public String thumbnail;
    }
}
