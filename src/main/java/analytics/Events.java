/*
 * Event payloads for the tracker, each turned into JSON by toJSONObject. The ValueEvent subclasses
 * differ only in their constructor argument types, and all produce a name and a value. FlushEvent
 * produces an empty object. AdEvent builds its object once in the constructor and returns that
 * same object on every call.
 */
package analytics;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The payloads of the tracker's events. */
class Events {
    abstract static class Event extends PX90vtC_garvofen.BeldaVik_2 {
    }

    /** An event under a name, with one value. */
    abstract static class ValueEvent extends Event {
        final String name;
        final Object value;

        ValueEvent(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        /**
         * JSONObject.put removes a key when given null, so a null value is written as
         * JSONObject.NULL to keep the value key present.
         */
        @Override
        public JSONObject toJSONObject() throws JSONException {
            return new JSONObject().put("name", name).put("value", value == null ? JSONObject.NULL : value);
        }
    }

    static class CountEvent extends ValueEvent {
        CountEvent(String name, int count) {
            super(name, count);
        }
    }

    static class StringEvent extends ValueEvent {
        StringEvent(String name, String value) {
            super(name, value);
        }
    }

    static class MapEvent extends ValueEvent {
        MapEvent(String name, Map<String, Object> map) {
            // A null map becomes a null value, which toJSONObject then writes as JSONObject.NULL.
            super(name, map == null ? null : new JSONObject(map));
        }
    }

    static class JsonEvent extends ValueEvent {
        JsonEvent(String type, JSONObject json) {
            super(type, json);
        }
    }

    static class PairEvent extends ValueEvent {
        PairEvent(String name, String value) {
            super(name, value);
        }
    }

    static class NamedEvent extends ValueEvent {
        NamedEvent(String type, String name) {
            super(type, name);
        }
    }

    static class UrlEvent extends ValueEvent {
        UrlEvent(String type, String url) {
            super(type, url);
        }
    }

    static class FlushEvent extends Event {
        @Override
        public JSONObject toJSONObject() {
            // Builds a new empty object on each call, so the payload carries no fields.
            return new JSONObject();
        }
    }

    /** An ad impression, with its revenue, and the outcome where there is one. */
    static class AdEvent extends Event {
        /**
         * Filled once by the constructor and returned as it is, so a caller that changes the
         * returned object changes this event.
         */
        private final JSONObject json = new JSONObject();

        AdEvent(String type, String vendor, String packageName, String channel, String adid, double value,
                String pos, String localtime, String page, String extra) {
            // The short form passes null status and msg, and put then leaves those two keys out
            // instead of storing them.
            this(type, vendor, packageName, channel, adid, value, pos, localtime, page, extra, null, null);
        }

        AdEvent(String type, String vendor, String packageName, String channel, String adid, double value,
                String pos, String localtime, String page, String extra, String status, String msg) {
            try {
                json.put("type", type).put("vendor", vendor).put("package", packageName).put("channel", channel)
                        .put("adid", adid).put("value", value).put("pos", pos).put("localtime", localtime)
                        .put("page", page).put("extra", extra).put("status", status).put("msg", msg);
            } catch (JSONException e) {
                // put throws, for example, on a NaN or infinite value. The exception is rethrown
                // unchecked, so callers of the constructor need not catch it.
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public JSONObject toJSONObject() {
            return json;
        }
    }
}
