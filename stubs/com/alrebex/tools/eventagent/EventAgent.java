// Stand-in for the Roulax (RX) ad SDK (com.alrebex): its event reporting; it keeps the events.
package com.alrebex.tools.eventagent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventAgent {
    /** One event: its name, the unit, template, offer and request it is about, and its params. */
    public static class Event {
        public final String name;
        public final String unitId;
        public final String templateId;
        public final String offerId;
        public final String requestId;
        public final Map<String, Object> params;

        Event(String name, String unitId, String templateId, String offerId, String requestId, Map<String, Object> params) {
            this.name = name;
            this.unitId = unitId;
            this.templateId = templateId;
            this.offerId = offerId;
            this.requestId = requestId;
            this.params = params;
        }
    }

    public static final List<Event> events = new CopyOnWriteArrayList<>();

    public static void sendEvent(String name, String unitId, String templateId, String offerId, String requestId,
                                 Map<String, Object> params) {
        events.add(new Event(name, unitId, templateId, offerId, requestId, params));
    }
}
