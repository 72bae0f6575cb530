/*
 * Holds a list of Check objects and reports whether every one passed. An empty list counts as not
 * passed. A Check's default constructor gives a failing check, and the name argument is accepted
 * but never stored.
 */
package com.braravia.library.base.utils.validation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CheckGroup {
    private List<Check> checks;


    // Constructor
    public CheckGroup(List<Check> checks) {
        this.checks = checks;
    }


    private boolean hasChecks() {
        return !this.checks.isEmpty();
    }

    /**
     * The loop stops at the first failed check. For example, [passed, failed, passed] returns
     * false after the second check, [passed, passed] returns true and [] returns false.
     */
    public final boolean isAllPassed() {
        if (this.hasChecks()) {
            boolean allPassed;
            search: {
                List<Check> checkList = this.checks;
                if(!(checkList instanceof Collection) || !checkList.isEmpty()) {
                    Iterator<Check> iterator = checkList.iterator();

                    while (iterator.hasNext()) {
                        Check check = iterator.next();
                        if (check.isFailed()) {
                            allPassed = false;
                            break search;
                        }
                    }
                }

                allPassed = true;
            }
            return allPassed;
        } else {
            return false;
        }
    }

    public final static class Check {
        private boolean isPassed;

        public Check () {
            // A mask of 3 sets bits 1 and 2, so the name becomes null and isPassed becomes false.
            this((String) null, false, 3, (DefaultConstructorMarker) null);
        }

        public Check (String name, boolean isPassed) {
            this.isPassed = isPassed;
        }

        public Check (String name, boolean isPassed, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? false : isPassed);
        }

        public final boolean isFailed() {
            return !this.isPassed;
        }
    }

}
