package model;

import java.util.List;

import api.ApiResponse;
import json.JsonKey;
import media.Related;
import media.Store;

public class SearchResult
    extends ApiResponse<SearchResult.Listing>
{
    public class Listing
    {
        @JsonKey ("")
        public List<Result> results;
        
        @JsonKey ("")
        public List<Entry> extras;
        
        @JsonKey ("")
        public List<Entry> entries;
    }
    
    public class Result
    {
        @JsonKey ("")
        public int type;
       
        // Numeric ID of the result
        @JsonKey ("")
        public int id;

        // Title of the result
        @JsonKey ("")
        public String title;

        @JsonKey ("")
        public List<Meta> metas;
        
        @JsonKey ("")
        public List<Related.Item> related;

        @JsonKey ("")
        public float rating;
        
        @JsonKey ("")
        public Store.Source source;
    }
    
    public class Meta
    {
        @JsonKey ("")
        public String type;
        
        @JsonKey ("")
        public float rating;
    }
    
    public class Entry
    {
        @JsonKey ("")
        public long id;
        
        @JsonKey ("")
        public PageInfo pageInfo;
    }
    
    public class Stats
    {
        @JsonKey ("")
        public int count;

        @JsonKey ("")
        public long views;
    }
    
    public class PageInfo
    {
        @JsonKey ("")
        public String pageToken;
    }
    
    public class Snippet
    {
        @JsonKey ("")
        public String name;

        @JsonKey ("")
        public String description;
        
        @JsonKey ("")
        public String thumbnail;
    }
}
