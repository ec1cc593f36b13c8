/*
 * Pairs a driving-tags bean with a driving-behaviour score bean.
 */
package com.pelrolia.ev.tbox.bean;

public class RankBeatTagBean {

    // 各种驾驶标签
    public DrivingTagsBean tags;

    public DrivingBehaviourScoreBean rankBeat;

}
