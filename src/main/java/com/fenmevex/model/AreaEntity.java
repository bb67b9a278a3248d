/*
 * Builds a flat list of City objects, in array order, from a JSON object holding a "cities" array.
 * A missing array gives an empty list, and a missing field becomes an empty string through
 * optString.
 */
package com.fenmevex.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All cities, from area_second.json: {"cities": [{"id", "name", "pinyin", "type", "parentId"}, ..]}.
 */
public class AreaEntity {

    public List<City> cities = new ArrayList<>();

    public static AreaEntity getInstanceFromJson(JSONObject json) {
        AreaEntity area = new AreaEntity();
        JSONArray array = json.optJSONArray("cities");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject c = array.optJSONObject(i);
                area.cities.add(new City(c.optString("id"), c.optString("name"), c.optString("pinyin"),
                        c.optString("type"), c.optString("parentId")));
            }
        }
        return area;
    }
}
