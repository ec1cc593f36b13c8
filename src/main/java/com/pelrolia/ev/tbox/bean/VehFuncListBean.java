/*
 * Serializable list of the functions available for one model code.
 */
package com.pelrolia.ev.tbox.bean;

import java.io.Serializable;
import java.util.List;

public class VehFuncListBean implements Serializable {

    public String modelCode;
    public String materDesc;
    public List<VehFuncBean> funs;
}
