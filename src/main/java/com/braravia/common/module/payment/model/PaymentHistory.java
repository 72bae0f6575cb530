/*
 * Holds a list of PaymentHistoryModel entries as a NextworkModel under the fixed id
 * "id_payment_history", and reports shouldFetch() as false.
 */
package com.braravia.common.module.payment.model;

import com.braravia.common.module.profile.model.sub.PaymentHistoryModel;
import com.braravia.nextwork.engine.model.NextworkModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentHistory extends NextworkModel {
    private List<PaymentHistoryModel> list;

    public final List<PaymentHistoryModel> getList() {
        return this.list;
    }

    @Override
    public boolean shouldFetch() {
        return false;
    }

    public PaymentHistory() {
        // Mask 1 sets bit 0, so the null list is ignored and an empty ArrayList is stored.
        this(null, 1, null);
    }

    public PaymentHistory(List<PaymentHistoryModel> list) {
        super("id_payment_history");
        this.list = list;
    }

    // Default-arguments constructor: bit 0 of mask selects an empty list.
    public PaymentHistory(List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new ArrayList() : list);
    }
}
