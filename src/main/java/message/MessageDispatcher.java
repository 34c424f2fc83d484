/*
 * Relays socket client events to the app's event bus and drops close and failure events. Opening
 * publishes one event with no payload. Each incoming frame is read as UTF-8 JSON, parsed with the
 * shared Gson and published under a second event.
 */
package message;

import java.nio.charset.StandardCharsets;

import bytes.ByteData;

/**
 * Hands what the readable socket client hears to the bus, as the ZendeRo client does: the socket
 * opening, and each message as the server's push message.
 */
public class MessageDispatcher {
    /**
     * Built eagerly with the class, so every caller shares one dispatcher.
     */
    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void onOpen() {
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.sAGGcbi_garvofen, null);
    }

    public void onMessage(ByteData data) {
        String text = new String(data.toByteArray(), StandardCharsets.UTF_8);
        sOEI9XA_garvofen.obroNex_2 message = com.appsflyer.SdkInitializer.getGson().fromJson(text, sOEI9XA_garvofen.obroNex_2.class);
        // Keeps the raw JSON text on the parsed message next to the fields Gson mapped, so
        // subscribers get both.
        message.UkTDCQG_garvofen = text;
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.GC0IzIr_garvofen, message);
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(String reason) {
    }
}
