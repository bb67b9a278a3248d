/*
 * Builds the district list of one city from a JSON object keyed by city id. For each entry it
 * creates a CityZoon with the district's own id and name. It then adds the given city's and
 * province's ids and names. The JSON object, city and province must not be null.
 */
package com.fenmevex.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The districts of one city, from area_three.json: {"<cityId>": [{"id", "name"}, ..], ..}.
 */
public class ZoonsEntity {

    public List<CityZoon> cityZoons = new ArrayList<>();

    public static ZoonsEntity getInstanceFromJson(JSONObject areaThree, City city, Provincial provincial) {
        ZoonsEntity entity = new ZoonsEntity();
        // A city id with no key gives a null array, so the result is an empty list rather than an
        // error.
        JSONArray array = areaThree.optJSONArray(city.getId());
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject z = array.optJSONObject(i);
                CityZoon zoon = new CityZoon();
                zoon.id = z.optString("id");
                zoon.name = z.optString("name");
                zoon.parentId = city.getId();
                zoon.parentName = city.getName();
                zoon.provincialId = provincial.id;
                zoon.provincialName = provincial.name;
                entity.cityZoons.add(zoon);
            }
        }
        return entity;
    }
}
