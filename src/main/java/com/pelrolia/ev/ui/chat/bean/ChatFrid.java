/*
 * Holds one friend request; FriadRequesListAdapter treats type 1 as pending and 2 or 3 as handled.
 */
package com.pelrolia.ev.ui.chat.bean;

public class ChatFrid {

  public String userName;
  public String desc;
  public int isRead=1;
  public int type=1;

  public ChatFrid(String userName, String desc) {
    this.userName = userName;
    this.desc = desc;
  }
}
