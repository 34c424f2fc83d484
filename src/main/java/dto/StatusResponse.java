/*
 * Holds only the reply's numeric code and its message.
 */
package dto;

/** The ad server's answer to an ad request. */
public class StatusResponse {
    public long code;
    public String message;
}
