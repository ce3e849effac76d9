package com.umeng.commonsdk.yjqxpIQ;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class yjqxl6hG {
    private String yjqx3aDfB;
    private String yjqxQfPp6;
    private long yjqxn8ueF;
    private Map<String, Object> yjqx5IjLF; //各日志单独内容
    private long yjqx6mvoD;
    private String yjqxg8Vsv; //消息体外壳的key

    /**
     * Output order is id, pn, ts, then each map entry, then ds. A null map value prints as "null".
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("[");

        stringBuilder.append("id:").append(yjqx3aDfB + ",");
        stringBuilder.append("pn:" + yjqxQfPp6 + ",");
        stringBuilder.append("ts:"+ yjqxn8ueF + ",");
        if (yjqx5IjLF != null && yjqx5IjLF.size() > 0) {
            for (String key : yjqx5IjLF.keySet()) {
                Object object = yjqx5IjLF.get(key);
                if (object == null) {
                    stringBuilder.append(key + ": null,");
                } else {
                    stringBuilder.append(key + ": " + object.toString() + ",");
                }
            }
        }
        stringBuilder.append("ds:" + yjqx6mvoD + "]");
        return stringBuilder.toString();
    }

    /**
     * Builds {"ekv":[{<yjqxg8Vsv>:[record]}]}. Map entries are put after id, pn, ds and ts, so an
     * entry using one of those keys overwrites it. Returns null if any put throws, for example
     * when yjqxg8Vsv is null.
     */
    public JSONObject yjqx3aDfB(){
        try {
            JSONObject object  = new JSONObject();
            object.put("id",yjqx3aDfB);
            object.put("pn",yjqxQfPp6);
            object.put("ds",yjqx6mvoD);
            object.put("ts",yjqxn8ueF);
            if (yjqx5IjLF != null && yjqx5IjLF.size() > 0) {
                for (String key : yjqx5IjLF.keySet()) {
                    // A null value removes the key instead of storing null, unlike in toString.
                    object.put(key,yjqx5IjLF.get(key));
                }
            }
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(object);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(yjqxg8Vsv,jsonArray);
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
