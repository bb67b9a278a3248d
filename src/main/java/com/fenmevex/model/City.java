package com.fenmevex.model;

import java.io.Serializable;

/**
 * A city of area_second.json; parentId is the key of its province in area_first.json.
 */
public class City implements Serializable {

    public String id = "";
    public String name = "";
    public String pinyin = "";
    public String type = "";
    public String parentId = "";

    public City() {
    }

    public City(String id, String name, String pinyin, String type, String parentId) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.type = type;
        this.parentId = parentId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getType() {
        return type;
    }

    public String getParentId() {
        return parentId;
    }

    /** The name: PluginsModule and WebPageModule hand the picked city to the page as toString(). */
    @Override
    public String toString() {
        return name;
    }
}
