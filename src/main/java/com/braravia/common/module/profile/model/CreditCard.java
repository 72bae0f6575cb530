/*
 * Holds a list of saved card entries plus a suffix that is appended to the id passed to the base
 * model, so different suffixes give different ids; only the list has a getter.
 */
package com.braravia.common.module.profile.model;

import com.braravia.common.module.profile.model.sub.CreditCardModel;
import com.braravia.nextwork.engine.model.NextworkModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreditCard extends NextworkModel {

    private List<CreditCardModel> list;
    private String suffix;

    // Overrided methods ===========================================================================

    @Override
    public boolean shouldFetch() {
        return false;
    }

    // Getter/Setter ===============================================================================

    public final List<CreditCardModel> getList() {
        return this.list;
    }

    // Lifecycle ===================================================================================

    public CreditCard() {
        this(null, null, 3, null);
    }

    public CreditCard(List<CreditCardModel> list, String suffix) {
        // With the no-argument constructor the suffix is empty, giving the id "id_credit_card_"; a
        // null suffix passed here is concatenated as the text "null".
        super("id_credit_card_" + suffix);
        this.list = list;
        this.suffix = suffix;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public CreditCard(List<CreditCardModel> list, String suffix, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps in a new empty ArrayList and bit 2 an empty suffix, so mask 3 defaults both.
        this((mask & 1) != 0 ? new ArrayList<>() : list, (mask & 2) != 0 ? "" : suffix);
    }

}
