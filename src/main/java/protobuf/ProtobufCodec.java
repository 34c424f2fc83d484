/*
 * Converts JSON message bodies to and from protobuf bytes using route-keyed proto tables. encode
 * walks a message's keys, writes a key varint of tag and wire type per field, and recurses for
 * nested messages with a length prefix. decode reads keys until the end offset, maps each tag to
 * its field name through "__tags", and builds a JSONObject the same way. setProtos must run first,
 * or every route lookup throws JSONException. Nested type tables come from the current message's
 * "__messages" first, then from the root.
 */
package protobuf;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pomelo's protobuf encoding of message bodies, driven by the protos the server hands over at
 * handshake: per route, each field as {option, type, tag}, with "__messages" for nested types and
 * "__tags" from tag to field name.
 */
public class ProtobufCodec {
    /**
     * Starts empty, so encode or decode before setProtos fails on the route lookup rather than on
     * a null reference.
     */
    private JSONObject clientProtos = new JSONObject();
    private JSONObject serverProtos = new JSONObject();

    /**
     * A null table is replaced by an empty object rather than kept, so the fields are never null.
     */
    public void setProtos(JSONObject client, JSONObject server) {
        clientProtos = client == null ? new JSONObject() : client;
        serverProtos = server == null ? new JSONObject() : server;
    }

    /**
     * Throws JSONException when the route has no client proto or when msg is not a JSON object.
     */
    public byte[] encode(String route, String msg) throws JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encodeMsg(out, clientProtos.getJSONObject(route), new JSONObject(msg), clientProtos);
        return out.toByteArray();
    }

    /**
     * Little-endian order matters only for float and double. Varints are read byte by byte. The
     * whole array is one message, so its length is the end offset.
     */
    public String decode(String route, byte[] body) throws JSONException {
        ByteBuffer in = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        return decodeMsg(in, serverProtos.getJSONObject(route), body.length, serverProtos).toString();
    }

    /**
     * Maps a field type to its protobuf wire type: 0 varint, 1 fixed 64-bit, 5 fixed 32-bit.
     * Strings and message types share 2, length-delimited.
     */
    private static int wireType(String type) {
        switch (type) {
            case "uInt32":
            case "sInt32":
            case "int32":
                return 0;
            case "double":
                return 1;
            case "float":
                return 5;
            default:
                return 2;
        }
    }

    /**
     * Simple types are the ones that can be packed into one length-delimited run when repeated.
     */
    private static boolean isSimple(String type) {
        return wireType(type) != 2;
    }

    /**
     * Looks the type up in this message's own "__messages" first, so a nested definition takes
     * precedence over a root one with the same name.
     */
    private static JSONObject messageProtos(String type, JSONObject protos, JSONObject root) {
        JSONObject messages = protos.optJSONObject("__messages");
        if (messages != null && messages.has(type)) {
            return messages.optJSONObject(type);
        }
        // Root-level message definitions are keyed with the "message " prefix, e.g. "message
        // Item". A null result tells callers the type is unknown.
        return root.optJSONObject("message " + type);
    }

    private void encodeMsg(ByteArrayOutputStream out, JSONObject protos, JSONObject msg, JSONObject root)
            throws JSONException {
        // Fields are written in the JSON object's key order, not tag order.
        Iterator<String> names = msg.keys();
        while (names.hasNext()) {
            String name = names.next();
            JSONObject proto = protos.optJSONObject(name);
            // Keys with no proto entry are skipped, so extra JSON fields never reach the wire.
            if (proto == null) {
                continue;
            }
            String type = proto.getString("type");
            int tag = proto.getInt("tag");
            if ("repeated".equals(proto.getString("option"))) {
                JSONArray values = msg.getJSONArray(name);
                // Empty repeated fields write nothing, neither key nor prefix.
                if (values.length() == 0) {
                    continue;
                }
                if (isSimple(type)) {
                    // Packed form: one key with wire type 2, e.g. tag 3 gives (3 << 3) | 2 = 26.
                    writeVarint(out, (tag << 3) | 2);
                    // The prefix is the element count, not a byte length, and decodeMsg reads it
                    // back as a count.
                    writeVarint(out, values.length());
                    for (int i = 0; i < values.length(); i++) {
                        encodeProp(out, values.get(i), type, protos, root);
                    }
                } else {
                    // Repeated strings and messages are unpacked: each element gets its own key,
                    // which decodeMsg collects into the same array.
                    for (int i = 0; i < values.length(); i++) {
                        writeVarint(out, (tag << 3) | wireType(type));
                        encodeProp(out, values.get(i), type, protos, root);
                    }
                }
            } else {
                // The key varint is (tag << 3) | wireType. For example, tag 1 with a string gives
                // 10.
                writeVarint(out, (tag << 3) | wireType(type));
                encodeProp(out, msg.get(name), type, protos, root);
            }
        }
    }

    private void encodeProp(ByteArrayOutputStream out, Object value, String type, JSONObject protos, JSONObject root)
            throws JSONException {
        switch (type) {
            case "uInt32":
                writeVarint(out, ((Number) value).longValue());
                break;
            case "int32":
            case "sInt32":
                long n = ((Number) value).longValue();
                // Zigzag mapping keeps small negatives short: -3 becomes 5, and 3 becomes 6.
                writeVarint(out, n < 0 ? -n * 2 - 1 : n * 2);
                break;
            case "float":
                // Written as 4 little-endian bytes, the fixed32 layout that wire type 5 promises.
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(((Number) value).floatValue()).array(), 0, 4);
                break;
            case "double":
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(((Number) value).doubleValue()).array(), 0, 8);
                break;
            case "string":
                // The length prefix counts UTF-8 bytes, not characters, so "é" writes length 2.
                byte[] bytes = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
                writeVarint(out, bytes.length);
                out.write(bytes, 0, bytes.length);
                break;
            default:
                // Any other type name is treated as a nested message.
                JSONObject message = messageProtos(type, protos, root);
                if (message != null) {
                    ByteArrayOutputStream nested = new ByteArrayOutputStream();
                    // Encoded into a separate buffer first, because the byte length must be
                    // written before the content.
                    encodeMsg(nested, message, (JSONObject) value, root);
                    writeVarint(out, nested.size());
                    out.write(nested.toByteArray(), 0, nested.size());
                }
                break;
        }
    }

    private JSONObject decodeMsg(ByteBuffer in, JSONObject protos, int end, JSONObject root) throws JSONException {
        JSONObject msg = new JSONObject();
        // Throws JSONException when the message has no "__tags" table. Encoding never needs one.
        JSONObject tags = protos.getJSONObject("__tags");
        while (in.position() < end) {
            // The cast binds before the shift, so the low three wire-type bits are dropped. The
            // field's proto type, not the wire type, decides how the value is read.
            int tag = (int) readVarint(in) >>> 3;
            String name = tags.getString(String.valueOf(tag));
            JSONObject proto = protos.getJSONObject(name);
            String type = proto.getString("type");
            if ("repeated".equals(proto.getString("option"))) {
                // The array is created on first sight, so unpacked elements spread over several
                // keys all land in one list.
                if (!msg.has(name)) {
                    msg.put(name, new JSONArray());
                }
                JSONArray values = msg.getJSONArray(name);
                if (isSimple(type)) {
                    // Reads the element count that encodeMsg wrote for packed simple fields.
                    long count = readVarint(in);
                    for (long i = 0; i < count; i++) {
                        values.put(decodeProp(in, type, protos, root));
                    }
                } else {
                    values.put(decodeProp(in, type, protos, root));
                }
            } else {
                msg.put(name, decodeProp(in, type, protos, root));
            }
        }
        return msg;
    }

    private Object decodeProp(ByteBuffer in, String type, JSONObject protos, JSONObject root) throws JSONException {
        switch (type) {
            case "uInt32":
                return readVarint(in);
            case "int32":
            case "sInt32":
                long n = readVarint(in);
                // Reverses zigzag: 5 is odd, so it gives -((5 + 1) / 2) = -3, and 6 gives 3.
                return (n & 1) == 1 ? -((n + 1) / 2) : n / 2;
            case "float":
                // Widened to double so both fixed-width types come back as the same JSON number
                // type.
                return (double) in.getFloat();
            case "double":
                return in.getDouble();
            case "string":
                byte[] bytes = new byte[(int) readVarint(in)];
                in.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            default:
                // Nested messages carry a byte length, which bounds the recursive decodeMsg call.
                int length = (int) readVarint(in);
                JSONObject message = messageProtos(type, protos, root);
                // An unknown nested type is skipped by its length and stored as JSON null, so
                // decoding carries on past it.
                if (message == null) {
                    in.position(in.position() + length);
                    return JSONObject.NULL;
                }
                // The nested end is an absolute position in the shared buffer, so decoding
                // continues right after the nested bytes.
                return decodeMsg(in, message, in.position() + length, root);
        }
    }

    /**
     * Writes 7 bits per byte, low group first, and sets the high bit while more groups follow. For
     * example, 300 writes 0xAC, 0x02.
     */
    private static void writeVarint(ByteArrayOutputStream out, long value) {
        do {
            int group = (int) (value & 0x7f);
            // The unsigned shift lets negative values end after ten groups instead of looping
            // forever.
            value >>>= 7;
            out.write(value != 0 ? group | 0x80 : group);
        } while (value != 0);
    }

    /**
     * Reverses writeVarint: 0xAC, 0x02 gives 0x2C | (0x02 << 7) = 44 + 256 = 300. Reading stops at
     * the first byte below 0x80.
     */
    private static long readVarint(ByteBuffer in) {
        long value = 0;
        int shift = 0;
        int group;
        do {
            group = in.get() & 0xff;
            value |= (long) (group & 0x7f) << shift;
            shift += 7;
        } while (group >= 0x80);
        return value;
    }
}
