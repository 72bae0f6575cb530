/*
 * Bundles a home summary, a profile, a package-change list, saved cards and a payment history into
 * one model with value semantics: equals, hashCode and toString all walk the same five fields in
 * the same order. The fields can be changed through setters and may be null if a caller passes
 * null. The no-argument constructor goes through the masked constructor, so each part starts as
 * its own default-constructed instance rather than null.
 */
package com.braravia.common.module.profile.model;

import com.braravia.common.module.packages.network.model.TabChangePackageList;
import com.braravia.common.module.payment.model.PaymentHistory;
import com.braravia.nextwork.engine.model.NextworkModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AllData extends NextworkModel {

    /**
     * None of the five parts is null-checked by the setters or by the five-argument constructor,
     * so a part is null only if a caller passes null.
     */
    private Home home;
    private Profile profile;
    private TabChangePackageList changePackage;
    private CreditCard creditCard;
    private PaymentHistory paymentHistory;

    // Overrided methods ===========================================================================

    @Override
    public boolean shouldFetch() {
        // Returns false whatever the parts' own shouldFetch results are; unlike
        // CreditCardAndPaymentHistory, the bundle does not delegate to its parts.
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AllData)) {
            return false;
        }
        AllData data = (AllData) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value, so a null part only matches a null part.
        return Intrinsics.areEqual(this.home, data.home)
                && Intrinsics.areEqual(this.profile, data.profile)
                && Intrinsics.areEqual(this.changePackage, data.changePackage)
                && Intrinsics.areEqual(this.creditCard, data.creditCard)
                && Intrinsics.areEqual(this.paymentHistory, data.paymentHistory);
    }

    @Override
    public int hashCode() {
        // Builds the usual 31-based polynomial over the same five fields that equals compares,
        // with null counting as 0, so equal bundles always hash alike; a bundle built from five
        // nulls hashes to 0.
        int result = this.home != null ? this.home.hashCode() : 0;
        result = result * 31 + (this.profile != null ? this.profile.hashCode() : 0);
        result = result * 31 + (this.changePackage != null ? this.changePackage.hashCode() : 0);
        result = result * 31 + (this.creditCard != null ? this.creditCard.hashCode() : 0);
        result = result * 31 + (this.paymentHistory != null ? this.paymentHistory.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AllData(home=" + this.home + ", profile=" + this.profile + ", changePackage=" + this.changePackage
                + ", creditCard=" + this.creditCard + ", paymentHistory=" + this.paymentHistory + ")";
    }

    // Getter/Setter ===============================================================================

    public final CreditCard getCreditCard() {
        return this.creditCard;
    }

    public final void setCreditCard(CreditCard v) {
        this.creditCard = v;
    }

    public final Home getHome() {
        return this.home;
    }

    public final void setHome(Home v) {
        this.home = v;
    }

    public final PaymentHistory getPaymentHistory() {
        return this.paymentHistory;
    }

    public final void setPaymentHistory(PaymentHistory v) {
        this.paymentHistory = v;
    }

    public final Profile getProfile() {
        return this.profile;
    }

    public final void setProfile(Profile v) {
        this.profile = v;
    }

    public final TabChangePackageList getChangePackage() {
        return this.changePackage;
    }

    public final void setChangePackage(TabChangePackageList v) {
        this.changePackage = v;
    }

    // Lifecycle ===================================================================================

    public AllData() {
        // 31 is binary 11111, one bit for each of the five parts, so every part is replaced by a
        // fresh default instance and the nulls passed here are discarded.
        this(null, null, null, null, null, 31, null);
    }

    public AllData(Home home,
                   Profile profile,
                   TabChangePackageList changePackage,
                   CreditCard creditCard,
                   PaymentHistory paymentHistory) {
        // Every bundle gets the same id string, whatever its contents.
        super("no_id");
        this.home = home;
        this.profile = profile;
        this.changePackage = changePackage;
        this.creditCard = creditCard;
        this.paymentHistory = paymentHistory;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public AllData(Home home,
                   Profile profile,
                   TabChangePackageList changePackage,
                   CreditCard creditCard,
                   PaymentHistory paymentHistory,
                   int mask,
                   DefaultConstructorMarker marker) {
        // Bit 1 is home, 2 profile, 4 changePackage, 8 creditCard and 16 paymentHistory; the
        // marker argument is never read. For example, mask 8 keeps the given home, profile,
        // changePackage and paymentHistory but substitutes new CreditCard(null, null, 3, null), a
        // card with an empty list.
        this((mask & 1) != 0 ? new Home(null, 0, 0, null, null, null, null, false, false, false, false, 2047, null) : home,
                (mask & 2) != 0 ? new Profile(null, null, null, null, null, null, 0, null, null, 511, null) : profile,
                (mask & 4) != 0 ? new TabChangePackageList(null, null, null, 7, null) : changePackage,
                (mask & 8) != 0 ? new CreditCard(null, null, 3, null) : creditCard,
                (mask & 0x10) != 0 ? new PaymentHistory(null, 1, null) : paymentHistory);
    }

}
