/*
 * Builds and parses the message layer that sits inside a data package. encode writes the flag
 * byte, then the id varint for types that carry one, then a route unless the message is a
 * response, then the body. decode reverses those steps and returns a Message whose body is every
 * remaining byte. decode leaves bodyJson unset, and callers fill it in.
 */
package protocol;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Pomelo's message framing inside a data package: a flag byte (type << 1 | compressed route),
 * the id in base-128 groups (requests and responses), the route (all but responses) as a
 * two-byte code or a length-prefixed string, then the body.
 * Types: 0 request, 1 notify, 2 response, 3 push.
 */
public class MessageCodec {
    /**
     * The only two types whose frames carry an id. Notify and push frames have none.
     */
    static final int TYPE_REQUEST = 0;
    static final int TYPE_RESPONSE = 2;

    /**
     * Holds one decoded frame. setRoute and setBodyJson are the only mutators, letting a numeric
     * route code be swapped for a name and a parsed body be attached.
     */
    public static class Message {
        private final int id;
        private final int type;
        private final int compressRoute;
        private String route;
        private final byte[] body;
        private JSONObject bodyJson;

        Message(int id, int type, int compressRoute, String route, byte[] body) {
            this.id = id;
            this.type = type;
            this.compressRoute = compressRoute;
            this.route = route;
            this.body = body;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getCompressRoute() {
            return compressRoute;
        }

        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public byte[] getBody() {
            return body;
        }

        public JSONObject getBodyJson() {
            return bodyJson;
        }

        public void setBodyJson(JSONObject bodyJson) {
            this.bodyJson = bodyJson;
        }
    }

    private static boolean hasId(int type) {
        return type == TYPE_REQUEST || type == TYPE_RESPONSE;
    }

    /**
     * For example, a request (type 0) with a compressed route writes flag 0x01, and a push (type
     * 3) with a string route writes 0x06.
     */
    public static byte[] encode(int id, byte type, byte compressRoute, String route, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write((type << 1) | compressRoute);
        if (hasId(type)) {
            // Same 7-bit grouping as the protobuf varint. For example, id 200 writes 0xC8, 0x01.
            do {
                int group = id & 0x7f;
                id >>>= 7;
                out.write(id != 0 ? group | 0x80 : group);
            } while (id != 0);
        }
        // A null route writes nothing, and responses never carry one.
        if (type != TYPE_RESPONSE && route != null) {
            if (compressRoute != 0) {
                // A compressed route must be a decimal number. It is written as two big-endian
                // bytes, e.g. 258 becomes 0x01, 0x02, so codes must fit in 16 bits.
                int code = Integer.parseInt(route);
                out.write(code >> 8);
                out.write(code);
            } else {
                byte[] routeBytes = route.getBytes(StandardCharsets.UTF_8);
                // Routes must encode to at most 255 UTF-8 bytes, because only the low byte of the
                // length is written.
                out.write(routeBytes.length);
                out.write(routeBytes, 0, routeBytes.length);
            }
        }
        // A null body adds no bytes, so the frame ends after the route.
        if (body != null) {
            out.write(body, 0, body.length);
        }
        return out.toByteArray();
    }

    public static Message decode(byte[] bytes) {
        int offset = 0;
        // Throws ArrayIndexOutOfBoundsException on an empty array, and on any frame cut short
        // before its route ends.
        int flag = bytes[offset++] & 0xff;
        int compressRoute = flag & 0x1;
        // Three type bits are taken above the compress flag, e.g. flag 0x06 gives type 3 (push)
        // with an uncompressed route.
        int type = (flag >> 1) & 0x7;
        int id = 0;
        if (hasId(type)) {
            int shift = 0;
            int group;
            do {
                group = bytes[offset++] & 0xff;
                id |= (group & 0x7f) << shift;
                shift += 7;
            } while (group >= 0x80);
        }
        String route = null;
        if (type != TYPE_RESPONSE) {
            if (compressRoute != 0) {
                // Turns the two-byte code back into its decimal string, the same form encode
                // parses.
                route = String.valueOf(((bytes[offset] & 0xff) << 8) | (bytes[offset + 1] & 0xff));
                offset += 2;
            } else {
                int length = bytes[offset++] & 0xff;
                route = new String(bytes, offset, length, StandardCharsets.UTF_8);
                offset += length;
            }
        }
        // Whatever follows the route is the body. It can be empty but is never null.
        byte[] body = new byte[bytes.length - offset];
        System.arraycopy(bytes, offset, body, 0, body.length);
        return new Message(id, type, compressRoute, route, body);
    }
}
