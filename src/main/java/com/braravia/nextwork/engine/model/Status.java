/*
 * Annotation with no members, kept only in source, so compiled classes carry no trace of it.
 */
package com.braravia.nextwork.engine.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public
@interface Status {
}
