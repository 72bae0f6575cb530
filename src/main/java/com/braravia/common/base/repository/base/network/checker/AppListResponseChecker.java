package com.braravia.common.base.repository.base.network.checker;

import com.braravia.common.base.repository.base.network.BaseResult;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * The empty-list rule runs after every AppResponseChecker check has passed.
 */
public class AppListResponseChecker<T extends BaseResult<?>> extends AppResponseChecker<T> {
    @Override
    public Single<Response<T>> apply(Single<Response<T>> single) {
        // An empty data list is turned into an EmptyDataListException
        Single checked = super.apply(single).flatMap(AppListResponseChecker$apply$1.INSTANCE);
        return checked;
    }
}
