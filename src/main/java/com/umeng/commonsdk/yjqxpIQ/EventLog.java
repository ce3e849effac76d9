/*
 * Holds one log record and renders it in two ways. toString gives a bracketed line of key:value
 * pairs for reading. toJson wraps the same fields in the nested ekv structure under envelopeKey.
 * Both walk contents in the map's own iteration order, and both skip the map when it is null or
 * empty.
 */
package com.umeng.commonsdk.yjqxpIQ;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventLog {
    private String id;
    private String pn;
    private long ts;
    private Map<String, Object> contents; //各日志单独内容
    private long ds;
    private String envelopeKey; //消息体外壳的key

    /**
     * Output order is id, pn, ts, then each map entry, then ds. A null map value prints as "null".
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("[");

        // Each field ends with a comma, so the map entries can be appended before ds closes the
        // record.
        stringBuilder.append("id:").append(id + ",");
        stringBuilder.append("pn:" + pn + ",");
        stringBuilder.append("ts:"+ ts + ",");
        if (contents != null && contents.size() > 0) {
            for (String key : contents.keySet()) {
                Object object = contents.get(key);
                if (object == null) {
                    stringBuilder.append(key + ": null,");
                } else {
                    stringBuilder.append(key + ": " + object.toString() + ",");
                }
            }
        }
        // ds always prints last, and envelopeKey never appears in this text.
        stringBuilder.append("ds:" + ds + "]");
        return stringBuilder.toString();
    }

    /**
     * Builds {"ekv":[{<envelopeKey>:[record]}]}. Map entries are put after id, pn, ds and ts, so an
     * entry using one of those keys overwrites it. Returns null if any put throws, for example
     * when envelopeKey is null.
     */
    public JSONObject toJson(){
        try {
            JSONObject object  = new JSONObject();
            // A null id or pn leaves that key out, because JSONObject.put with a null value
            // removes the name.
            object.put("id",id);
            object.put("pn",pn);
            object.put("ds",ds);
            object.put("ts",ts);
            if (contents != null && contents.size() > 0) {
                for (String key : contents.keySet()) {
                    // A null value removes the key instead of storing null, unlike in toString.
                    object.put(key,contents.get(key));
                }
            }
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(object);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(envelopeKey,jsonArray);
            JSONArray jsonArray1 = new JSONArray();
            jsonArray1.put(jsonObject);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("ekv",jsonArray1);

            return jsonObject1;
        }catch (Throwable e){

        }
        return null;
    }
}
