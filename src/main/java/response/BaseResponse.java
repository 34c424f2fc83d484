package response;

/** The response base under the name ConfigResponse uses: {@link base.BaseModel}. */
public class BaseResponse<T> extends base.BaseModel<T> {
}
