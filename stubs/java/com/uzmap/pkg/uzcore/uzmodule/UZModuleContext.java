// Stand-in for com.uzmap.pkg.uzcore.uzmodule.UZModuleContext (APICloud app engine).
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

/** The parameters of one request of a page, a JSON object (optString, optJSONObject, ...). */
public class UZModuleContext extends JSONObject {
    public UZModuleContext(String json) throws JSONException {
        super(json);
    }
}
