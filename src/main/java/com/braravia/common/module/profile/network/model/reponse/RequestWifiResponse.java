/*
 * Response whose BaseResult payload is a String, built with the same fixed superclass arguments as
 * the other responses.
 */
package com.braravia.common.module.profile.network.model.reponse;

import com.braravia.common.base.repository.base.network.BaseResult;

/**
 * Request Wifi Response
 */
public final class RequestWifiResponse extends BaseResult<String> {


    public RequestWifiResponse() {
        super(null, null, null, null, 15, null);
    }
}
