package base;

/** The base of the server's response models; T is the type of the response's payload. */
public class BaseModel<T> {
}
