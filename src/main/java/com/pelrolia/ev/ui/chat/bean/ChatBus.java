/*
 * Pairs a ChatEnum code with an untyped data payload; FAND_GET_END is the only code defined.
 */
package com.pelrolia.ev.ui.chat.bean;

public class ChatBus {


  public Object data;

  public ChatEnum code;

  public ChatBus(ChatEnum code, Object data) {
    this.code = code;
    this.data = data;
  }

  public enum ChatEnum {
    FAND_GET_END
  }
}
