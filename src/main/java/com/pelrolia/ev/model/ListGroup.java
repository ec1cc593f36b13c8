package com.pelrolia.ev.model;

import com.hyphenate.chat.EMGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat groups under one index letter of the group list.
 */
public class ListGroup {
    public String pinyin = "";
    public List<EMGroup> mList = new ArrayList<>();

    public List<EMGroup> getmList() {
        return mList;
    }
}
