/*
 * Generic base for server response models, with one static helper that turns a JSON body into a
 * model through the shared Gson.
 */
package base;

/** The base of the server's response models; T is the type of the response's payload. */
public class BaseModel<T> {

    /** Parses a response body into the model with the project's Gson. */
    public static <M extends BaseModel<?>> M parse(String body, Class<M> type) {
        return com.appsflyer.SdkInitializer.getGson().fromJson(body, type);
    }
}
