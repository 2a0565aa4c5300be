// Stands in for com.vimedia.core.kinetic.config.ADConfig of the vimedia SDK (not served): the parsed
// ad config, a list of ad positions. The config the SDK holds (what it would fetch from its server)
// is kept here with hold()/held(); it starts as an empty list, and only a caller's hold() fills it.
// The text is a JSON array of {"id", "type", "position"} objects. Only the members the code calls.
package com.vimedia.core.kinetic.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ADConfig {

    /** One ad position: the id the app asks for, its ad type and the SDK position that serves it. */
    public static class Position {
        public final String id;
        public final String type;
        public final String position;

        public Position(String id, String type, String position) {
            this.id = id;
            this.type = type;
            this.position = position;
        }
    }

    private static volatile String held = "[]";

    private final List<Position> positions;

    private ADConfig(List<Position> positions) {
        this.positions = positions;
    }

    /** Sets the ad config text the SDK holds. */
    public static void hold(String text) {
        held = text;
    }

    /** The ad config text the SDK holds. */
    public static String held() {
        return held;
    }

    public static ADConfig parse(String value) {
        List<Position> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new Position(item.optString("id"), item.optString("type"), item.optString("position")));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return new ADConfig(Collections.unmodifiableList(list));
    }

    public List<Position> getPositions() {
        return positions;
    }
}
