/*
 * Stand-in for the Facebook SDK GraphResponse (not served): the answer of a GraphRequest.
 */
package com.facebook;

import org.json.JSONObject;

/**
 * Body of a Graph API answer.
 */
public final class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
