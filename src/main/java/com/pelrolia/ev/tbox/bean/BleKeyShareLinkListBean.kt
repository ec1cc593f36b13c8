/*
 * Pairs a list of share link entries with the accompanying PageBean.
 */
package com.pelrolia.ev.tbox.bean

import java.util.ArrayList

data class BleKeyShareLinkListBean(
    val grantUrlList: ArrayList<BleKeyShareLinkBean>,
    val page: PageBean
)
