package com.fenmevex.model;

import org.json.JSONObject;

/**
 * A province of area_first.json ({"<id>": {"id": .., "name": ..}, ..}).
 */
public class Provincial {

    public String id = "";
    public String name = "";

    /**
     * A null object (a city whose province is missing) gives an empty province.
     */
    public static Provincial getInstanceFromJson(JSONObject json) {
        Provincial provincial = new Provincial();
        if (json != null) {
            provincial.id = json.optString("id");
            provincial.name = json.optString("name");
        }
        return provincial;
    }

    public String getName() {
        return name;
    }
}
