/*
 * Holds one district together with the id and name of its city and province, filled directly by
 * ZoonsEntity. Every field starts as an empty string, never null.
 */
package com.fenmevex.model;

import java.io.Serializable;

/**
 * A district (third level) with its city and province.
 */
public class CityZoon implements Serializable {

    public String id = "";
    public String name = "";
    public String parentId = "";
    public String parentName = "";
    public String provincialId = "";
    public String provincialName = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getProvincialId() {
        return provincialId;
    }

    public String getProvincialName() {
        return provincialName;
    }
}
