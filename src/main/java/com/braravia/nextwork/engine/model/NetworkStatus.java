/*
 * Plain int constants for request states: cancel, success, error, and loading from the database or
 * the network.
 */
package com.braravia.nextwork.engine.model;

public class NetworkStatus {
    public static final int CANCEL = -1;
    public static final int SUCCESS = 10;
    public static final int ERROR = 20;
    public static final int LOADING_FROM_DATABASE = 30;
    public static final int LOADING_FROM_NETWORK = 40;

}
