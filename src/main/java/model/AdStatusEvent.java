/*
 * Plain data holder for an ad request outcome: a status code, a type, a slot id and an error
 * message.
 */
package model;

/** The outcome of an ad request as the game gets it. */
public class AdStatusEvent {
    public static class Payload {
        public int status;
        public String type;
        public int slotId;
        public String errorMessage;
    }
}
