/*
 * Final class with no state; its only constructor takes no arguments and does nothing.
 */
package com.braravia.common.module.login.model;

public final class Logout {
    public Logout() {
    }
}
