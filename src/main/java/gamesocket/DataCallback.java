/*
 * Takes one decoded MessageCodec.Message for each answer or push.
 */
package gamesocket;

import protocol.MessageCodec;

/** Gets the answer to a request, or a push on a subscribed route. */
public interface DataCallback {
    void onData(MessageCodec.Message message);
}
