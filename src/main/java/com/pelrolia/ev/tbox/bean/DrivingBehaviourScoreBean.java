/*
 * Ranking response with the user's own rank, the percentage-beaten text and a paged list of all
 * ranks, each with a name, phone and integer rank. The @SerializedName keys equal the field names.
 */
package com.pelrolia.ev.tbox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrivingBehaviourScoreBean {

    @SerializedName("page")
    public PageBean page;
    @SerializedName("exceedOthersPercent")
    public String exceedOthersPercent;
    @SerializedName("myRank")
    public int myRank;


    @SerializedName("allRanks")
    public List<AllRanksBean> allRanks;

    public static class AllRanksBean {

        @SerializedName("name")
        public String name;
        @SerializedName("phone")
        public String phone;
        @SerializedName("rank")
        public int rank;
    }
}
