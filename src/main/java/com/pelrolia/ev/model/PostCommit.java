/*
 * A request body for rating a test drive: the testDriveId, eight integer item scores and a
 * description. The item layout matches CommitBean.DataBean, but the record is keyed by testDriveId
 * instead of mtId and reviewId, and it has no appended review fields. Accessors store values as
 * given with no range check.
 */
package com.pelrolia.ev.model;

public class PostCommit {

    /**
     * Defaults to 0 if never set; the bean does not reject a missing id.
     */
    private int testDriveId;
    /**
     * Items one to eight are separate ints that default to 0, so an item left unset cannot be told
     * apart from an explicit 0.
     */
    private int itemOne;
    private int itemTwo;
    private int itemThree;
    private int itemFour;
    private int itemFive;
    private int itemSix;
    private int itemSeven;
    private int itemEight;
    private String description;

    public int getTestDriveId() {
        return testDriveId;
    }

    public int getItemOne() {
        return itemOne;
    }

    public int getItemTwo() {
        return itemTwo;
    }

    public int getItemThree() {
        return itemThree;
    }

    public int getItemFour() {
        return itemFour;
    }

    public int getItemFive() {
        return itemFive;
    }

    public int getItemSix() {
        return itemSix;
    }

    public int getItemSeven() {
        return itemSeven;
    }

    public int getItemEight() {
        return itemEight;
    }

    public String getDescription() {
        return description;
    }

    public void setTestDriveId(int testDriveId) {
        this.testDriveId = testDriveId;
    }

    public void setItemOne(int itemOne) {
        this.itemOne = itemOne;
    }

    public void setItemTwo(int itemTwo) {
        this.itemTwo = itemTwo;
    }

    public void setItemThree(int itemThree) {
        this.itemThree = itemThree;
    }

    public void setItemFour(int itemFour) {
        this.itemFour = itemFour;
    }

    public void setItemFive(int itemFive) {
        this.itemFive = itemFive;
    }

    public void setItemSix(int itemSix) {
        this.itemSix = itemSix;
    }

    public void setItemSeven(int itemSeven) {
        this.itemSeven = itemSeven;
    }

    public void setItemEight(int itemEight) {
        this.itemEight = itemEight;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
