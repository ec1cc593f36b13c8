package com.pelrolia.ev.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts (user ids) under one index letter of the contact list.
 */
public class ListUser {
    public String pinyin = "";
    public List<String> mList = new ArrayList<>();

    public List<String> getmList() {
        return mList;
    }
}
