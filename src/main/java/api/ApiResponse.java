package api;

/** The response base under the name the media models use: {@link base.BaseModel}. */
public class ApiResponse<T> extends base.BaseModel<T> {
}
