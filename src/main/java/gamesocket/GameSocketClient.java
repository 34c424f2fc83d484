/*
 * Speaks a game-server protocol over a binary WebSocket, where each frame is a typed packet: type
 * 1 carries the handshake, 2 its acknowledgement, 3 heartbeats, 4 data and 5 a kick. On open the
 * client sends a handshake, and the server's reply sets the heartbeat period and may supply a
 * route dictionary and protobuf schemas; the client then sends the type 2 acknowledgement and
 * counts as connected. request and sendMessage encode outgoing messages, compressing routes and
 * using protobuf where the handshake allows. onBinaryMessage decodes incoming data and hands each
 * reply to the callback stored under its request id, and each push to the callback subscribed for
 * its route. Heartbeats are re-posted on a main-looper Handler while the interval is above zero.
 */
package gamesocket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pomelo WebSocket Client Class
 */

public class GameSocketClient extends websocket.BaseSocketClient {
    private final String TAG = strcodec.StringDecoder.decode(new byte[]{},"");

    /**
     * Both values are in milliseconds and are set by applyHandshake; zero means the server asked
     * for no heartbeats.
     */
    private long heartbeatIntervalMs = 0;
    private long heartbeatTimeoutMs = 0;

    /**
     * Keyed by request id. A reply carries only its id, so decodeMessage recovers the route from
     * here, and handleData removes the entry once the reply is handled.
     */
    private Map<Integer, String>routeCache = new HashMap<>();
    private Map<Integer, DataCallback>callbackCache = new HashMap<>();
    private Map<String, DataCallback>pushCallbacks = new HashMap<>();


    private JSONObject clientProtos;
    private JSONObject serverProtos;
    /**
     * Maps each route name to its short code; routeByCode holds the same pairs inverted, keyed by
     * the code's string form.
     */
    private JSONObject routeDict;
    private JSONObject protos;
    private JSONObject routeByCode;

    private int protoVersion;

    private protobuf.ProtobufCodec protoCodec;
    /**
     * Pre-incremented in request, so the first id is 1; id 0 is left for messages that expect no
     * reply.
     */
    private int requestId;
    private boolean isConnected;

    private ErrorListener errorListener;
    private HandshakeListener handshakeListener;
    private KickListener kickListener;
    private HeartbeatListener heartbeatListener;
    private CloseListener closeListener;

    /**
     * Pushed forward on each inbound packet and heartbeat, but nothing in this class reads it.
     */
    private long nextHeartbeatTimeout = 0;
    private boolean verboseLogging = false;

    public static final String PROTOCOL_KEY = strcodec.StringDecoder.decode(new byte[]{},"");
    public static final String PROTOCOL_VALUE = strcodec.StringDecoder.decode(new byte[]{},"");
    public static String codeKey = strcodec.StringDecoder.decode(new byte[]{},"");


    /**
     * Bound to the main looper, so sendHeartbeat runs on the UI thread whatever thread received
     * the handshake.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeartbeat();
        }
    };

    public GameSocketClient(String url){
        super(url);
    }

    @Override
    public void connect(){
        super.connect();
    }


    @Override
    public void close(){
        // Cleared before closing so isConnected reports false at once; onClosed clears it again
        // when the socket reports the close.
        this.isConnected = false;
        super.close();
    }

    public boolean isConnected() {
        return isConnected;
    }


    @Override
    public void onOpened() {
        System.out.println(strcodec.StringDecoder.decode(new byte[]{},""));

        // Created here so loadDictAndProtos can pass the handshake's schemas to it; it is kept
        // across reconnects.
        if(protoCodec==null)
            protoCodec = new protobuf.ProtobufCodec();

        try {
            byte[] body = protocol.PackageCodec.strEncode(HandshakeRequest.build().toString());
            byte[] data = protocol.PackageCodec.encode(1, body);
            sendBytes(data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBinaryMessage(ByteBuffer message) {
        protocol.PackageCodec.Packet msg = protocol.PackageCodec.decode(message.array());

        // Type 2 and any unknown type are ignored; every decoding failure is caught and printed,
        // so one bad packet does not stop the socket.
        switch (msg.getType()){
            case 1:
                try{
                    handleHandshake(msg);
                }catch (JSONException e){
                    e.printStackTrace();
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    handleHeartbeat(msg); // Heart Beat
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                break;
            case 4:
                try{
                    handleData(msg);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 5:
                handleKick(msg);
                break;
        }
        // Any packet counts as a sign of life, not only heartbeats.
        if (heartbeatTimeoutMs > 0) {
            nextHeartbeatTimeout = new Date().getTime() + heartbeatTimeoutMs ;
        }
    }

    @Override
    public void onClosed(int statusCode, String reason) {
        this.isConnected = false;
        System.out.println(strcodec.StringDecoder.decode(new byte[]{},""));
        if(closeListener !=null)
            closeListener.onClose(statusCode, reason);
    }

    @Override
    public void onFailure(String errInfo) {
        if(errorListener !=null)
            errorListener.onError(errInfo);
    }


    public void request(String route, String message, DataCallback cb){
        try {

            // The id is taken before the callback is stored. If sending throws, nothing is cached
            // and cb is never called.
            sendMessage(++requestId, route, message);
            routeCache.put(requestId, route);
            callbackCache.put(requestId, cb);
        }catch(Exception exc){
        }
    }

    public void subscribe(String route, DataCallback cb){
        try{
            // A push's route is its name once decoded, whether it came compressed or not.
            pushCallbacks.put(route, cb);
        }catch (Exception exc){

        }
    }

    public void sendMessage(int reqId, String route, String msg) throws PomeloException, JSONException, InterruptedException {
        byte[] body = encodeMessage(reqId, route, msg);
        // Type 4 wraps both requests and notifications; encodeMessage sets the inner message type.
        byte[] packet = protocol.PackageCodec.encode(4, body);
        sendBytes(packet);
    }


    private void handleHeartbeat(protocol.PackageCodec.Packet msg) throws InterruptedException {
        // With heartbeats disabled the reply is dropped and heartbeatListener is not told.
        if (heartbeatIntervalMs == 0){
            return;
        }
        nextHeartbeatTimeout = new Date().getTime() + heartbeatTimeoutMs ;
        try{
            byte[] respload = msg.getBody();
            String respStr = protocol.PackageCodec.strDecode(respload);
            if(heartbeatListener !=null)
                heartbeatListener.onHeartbeat(respStr);
        }catch(Exception exc){
            exc.printStackTrace();
        }
    }

    private void sendHeartbeat(){
        try{
            byte[] heartBeat = protocol.PackageCodec.encode(3, null);
            sendBytes(heartBeat);

            // Clearing any queued run first keeps a single heartbeat loop, even when this is
            // called again by a new handshake.
            mHandler.removeCallbacks(mRunnable);
            if (heartbeatIntervalMs > 0)
                mHandler.postDelayed(mRunnable, heartbeatIntervalMs);
        } catch(Exception exc){
        }
    }



    private void handleData(protocol.PackageCodec.Packet msg) throws PomeloException, JSONException {
        byte[] body = msg.getBody();
        protocol.MessageCodec.Message resp = decodeMessage(body);
        int reqId = resp.getId();
        int type = resp.getType();

        // Pushes have no request id of their own, so for them this lookup finds nothing and only
        // the verbose log fires.
        DataCallback cb = callbackCache.get(reqId);
        if(cb != null){
            cb.onData(resp);
        }else{
            logVerbose(strcodec.StringDecoder.decode(new byte[]{},""));
        }

        callbackCache.remove(reqId);
        routeCache.remove(reqId);

        // Message type 3 is a push from the server and goes on to the subscribers of its route.
        if(type == 3){
            handlePush(resp);
        }
    }


    private void handlePush(protocol.MessageCodec.Message resp){
        String tmpRoute = resp.getRoute();
        if (!TextUtils.isEmpty(tmpRoute)) {
            DataCallback cb = pushCallbacks.get(tmpRoute);
            if(cb != null){
                cb.onData(resp);
            }else{
                logVerbose(strcodec.StringDecoder.decode(new byte[]{},""));
            }
        }else{
            Log.e(TAG, strcodec.StringDecoder.decode(new byte[]{},""));
        }
    }


    private protocol.MessageCodec.Message decodeMessage(byte[] body) throws PomeloException, JSONException {
        int id = 0;
        protocol.MessageCodec.Message resp = protocol.MessageCodec.decode(body);

        if(resp.getId() > 0){
            id = resp.getId();
            // Only replies are looked up; an id missing from the cache leaves the route as
            // decoded, which decodeBody then uses.
            if(routeCache!=null && routeCache.containsKey(id)){
                resp.setRoute(routeCache.get(id));
                if(resp.getRoute() == null)
                    throw new PomeloException(strcodec.StringDecoder.decode(new byte[]{},""));
            }
        }

        resp.setBodyJson(decodeBody(resp));
        return resp;
    }

    private byte[] encodeMessage(int reqId, String route, String msg) throws PomeloException, JSONException {
        // A positive id makes a request (type 0) whose reply is matched later; id 0 makes a
        // notification (type 1).
        byte type = reqId > 0 ? (byte)0:(byte)1;
        byte[] body = null;
        if(clientProtos !=null && clientProtos.has(route)){
            body = protoCodec.encode(route, msg);
        }else{
            body = protocol.PackageCodec.strEncode(msg);
        }
        byte route2 = 0;
        // When the dictionary knows the route, its code is sent in place of the name and the
        // compression flag is set to 1. For example, a dictionary of {"chat.send": 5} sends "5"
        // with flag 1.
        if(routeDict!=null && routeDict.has(route)){
            route2 = 1;
            route = routeDict.get(route).toString();
        }
        byte[] ret =  protocol.MessageCodec.encode(reqId, type, route2, route, body);
        return ret;
    }


    private JSONObject decodeBody(protocol.MessageCodec.Message resp) throws PomeloException, JSONException{
        String protoname = resp.getRoute();
        // A compressed route holds the code, so it is turned back into a name through routeByCode
        // and stored on the message, which lets handlePush find subscribers by name. A code with
        // no entry yields an empty JSON body.
        if(resp.getCompressRoute() > 0){
            if(routeByCode.isNull(protoname))
                return new JSONObject();
            if(routeByCode.has(protoname))
                protoname = routeByCode.getString(protoname);
            else
                protoname = null;
            resp.setRoute(protoname);
        }

        // Protobuf is used only for routes the server listed; other bodies are decoded as text and
        // must parse as JSON.
        if(serverProtos != null && serverProtos.has(protoname)){
            String str = protoCodec.decode(protoname, resp.getBody());
            JSONObject ret = new JSONObject(str);
            return ret;
        }else{
            String str = protocol.PackageCodec.strDecode(resp.getBody());
            JSONObject ret = new JSONObject(str);
            return ret;
        }
    }

    private void handleKick(protocol.PackageCodec.Packet msg){
        System.out.println(strcodec.StringDecoder.decode(new byte[]{},""));
        if(kickListener !=null)
            kickListener.onKick();
    }


    private void handleHandshake(protocol.PackageCodec.Packet msg) throws JSONException, InterruptedException {
        String body = protocol.PackageCodec.strDecode(msg.getBody());
        JSONObject handshakeResp = new JSONObject(body);

        logVerbose(strcodec.StringDecoder.decode(new byte[]{},"")+body);

        // A reply without a status code, or with 500 or 501, stops here, so the client stays
        // disconnected and no acknowledgement is sent.
        if(handshakeResp.isNull(codeKey)){
            System.out.println(strcodec.StringDecoder.decode(new byte[]{},""));
            return;
        }

        int stCode = handshakeResp.getInt(codeKey);

        if (501 == stCode){
            System.out.println(strcodec.StringDecoder.decode(new byte[]{},""));
            return;
        }else if(500 == stCode ){
            System.out.println(strcodec.StringDecoder.decode(new byte[]{},""));
            return;
        }

        // Sets the heartbeat and loads the dictionaries first, so that any message sent from
        // onHandshake already uses them.
        applyHandshake(handshakeResp);

        sendBytes(protocol.PackageCodec.encode(2, null));

        this.isConnected = true;
        if(handshakeListener !=null)
            handshakeListener.onHandshake(this, handshakeResp);
    }

    private void applyHandshake(JSONObject opts) throws JSONException {

        if(!opts.isNull(strcodec.StringDecoder.decode(new byte[]{},"")) ){
            JSONObject sys = opts.getJSONObject(strcodec.StringDecoder.decode(new byte[]{},""));
            if(!sys.isNull(strcodec.StringDecoder.decode(new byte[]{},""))){
                // The server gives the interval in seconds, and the timeout is twice that, so 10
                // gives 10000 ms and 20000 ms. A section that omits the interval turns heartbeats
                // off.
                heartbeatIntervalMs = sys.getLong(strcodec.StringDecoder.decode(new byte[]{},""))*1000;
                heartbeatTimeoutMs = heartbeatIntervalMs*2;
            }else{
                heartbeatIntervalMs = heartbeatTimeoutMs = 0;
            }
        }else{
            // With no section at all, both values default to 15000 ms.
            heartbeatIntervalMs = heartbeatTimeoutMs = 15 * 1000;
        }

        loadDictAndProtos(opts);


        // Sends the first heartbeat at once, which is before the acknowledgement, and starts the
        // repeating loop.
        sendHeartbeat();
    }

    private void loadDictAndProtos(JSONObject dict) throws JSONException {
        // With nothing to load, any dictionary or schemas from an earlier handshake are kept.
        if(dict == null || dict.isNull(strcodec.StringDecoder.decode(new byte[]{},""))){
            Log.v(TAG, strcodec.StringDecoder.decode(new byte[]{},""));
            return;
        }

        JSONObject sys = dict.getJSONObject(strcodec.StringDecoder.decode(new byte[]{},""));
        if(!sys.isNull(strcodec.StringDecoder.decode(new byte[]{},"")))
        {
            routeDict = sys.getJSONObject(strcodec.StringDecoder.decode(new byte[]{},""));
            logVerbose(strcodec.StringDecoder.decode(new byte[]{},"")+routeDict.toString());

            // Rebuilt in full each time so it matches the new routeDict, turning {"a.b": 3} into
            // {"3": "a.b"}.
            routeByCode = new JSONObject();
            Iterator<String> iterator = routeDict.keys();
            while(iterator.hasNext()) {
                String key = iterator.next();
                String value = routeDict.get(key).toString();
                routeByCode.put(value, key);
            }
        }

        if(!sys.isNull(strcodec.StringDecoder.decode(new byte[]{},""))){
            Log.v(TAG, strcodec.StringDecoder.decode(new byte[]{},""));
            protos = sys.getJSONObject(strcodec.StringDecoder.decode(new byte[]{},""));
            // A missing version is read as 0, and missing server or client schemas become null,
            // which makes encoding and decoding fall back to plain text.
            protoVersion = protos.has(strcodec.StringDecoder.decode(new byte[]{},""))? protos.getInt(strcodec.StringDecoder.decode(new byte[]{},"")):0;
            serverProtos = protos.has(strcodec.StringDecoder.decode(new byte[]{},""))?protos.getJSONObject(strcodec.StringDecoder.decode(new byte[]{},"")):null;
            clientProtos = protos.has(strcodec.StringDecoder.decode(new byte[]{},""))?protos.getJSONObject(strcodec.StringDecoder.decode(new byte[]{},"")):null;
            Log.v(TAG, strcodec.StringDecoder.decode(new byte[]{},"")+protoVersion);
            Log.v(TAG, strcodec.StringDecoder.decode(new byte[]{},"")+serverProtos);
            Log.v(TAG, strcodec.StringDecoder.decode(new byte[]{},"")+clientProtos);
            // The codec is created in onOpened, so it normally exists by the time the handshake
            // reply is applied.
            if(protoCodec !=null)
                protoCodec.setProtos(clientProtos, serverProtos);
        }
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public HandshakeListener getHandshakeListener() {
        return handshakeListener;
    }

    public void setHandshakeListener(HandshakeListener closeListener) {
        handshakeListener = closeListener;
    }

    public void setHeartbeatListener(HeartbeatListener heartbeatListener) {
        this.heartbeatListener = heartbeatListener;
    }

    public CloseListener getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(CloseListener resListener) {
        this.closeListener = resListener;
    }

    public KickListener getKickListener() {
        return kickListener;
    }

    public void setKickListener(KickListener kickListener) {
        this.kickListener = kickListener;
    }

    public void setVerboseLogging(boolean isVerbose){
        verboseLogging = isVerbose;
    }

    public void logVerbose(String msg){
        // Verbose output is off until setVerboseLogging(true) is called.
        if(!verboseLogging) return;
        Log.v(TAG, msg);
    }

    public void recycle() {

    }
}
