/*
 * Declares only the source-retained Type annotation, which has no members and is discarded at
 * compile time.
 */
package com.zenrilia.winmunet.bt.consts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SendStatus {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
