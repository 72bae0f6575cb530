/*
 * Response body base; a non-null validateResult marks the body invalid.
 */
package com.braravia.nextwork.engine.model;

public abstract class NextworkResult {
    public Exception validateResult() {
        return null;
    }
}
