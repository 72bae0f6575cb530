/*
 * Turns network response wrappers into the app's screen models: the change-package tab, payment
 * history, one-off and recurring payment summaries, card lists, home usage, profile and ID-card
 * check. The top-level mappers accept null at each level (response, result, data) and then leave
 * the target model at its constructed defaults. Most fields go through the orEmpty, orZero,
 * orFalse or NonNullKt default helpers instead of being stored raw. Mappers call each other
 * through the singleton INSTANCE, sharing toLocalizedMap, toCreditCardModel, toCreditCard and the
 * main-package pickers. Besides INSTANCE, the static state is three ontop type ids that this code
 * only reads.
 */
package app.mapper;

import android.content.Context;

import com.braravia.common.base.repository.base.network.BaseResult;
import com.braravia.common.module.packages.network.model.ChangePackageModel;
import com.braravia.common.module.packages.network.model.DuplicatePackageData;
import com.braravia.common.module.packages.network.model.TabChangePackageList;
import com.braravia.common.module.packages.network.model.response.data.CampaignIdData;
import com.braravia.common.module.packages.network.model.response.data.CampaignPackageData;
import com.braravia.common.module.packages.network.model.response.data.PackageDataV2;
import com.braravia.common.module.packages.network.model.response.data.PackageIdData;
import com.braravia.common.module.packages.network.model.response.data.PackageRecurringData;
import com.braravia.common.module.payment.model.PaymentHistory;
import com.braravia.common.module.payment.model.SummaryPayment;
import com.braravia.common.module.payment.network.model.response.SummaryPaymentReCurringResponse;
import com.braravia.common.module.payment.network.model.response.SummaryPaymentResponse;
import com.braravia.common.module.payment.network.model.response.data.CreditCardData;
import com.braravia.common.module.payment.network.model.response.data.PaymentHistoryData;
import com.braravia.common.module.profile.model.CreditCard;
import com.braravia.common.module.profile.model.Home;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.common.module.profile.model.ProfilePackage;
import com.braravia.common.module.profile.model.ValidateIdCard;
import com.braravia.common.module.profile.model.sub.CreditCardModel;
import com.braravia.common.module.profile.model.sub.PaymentHistoryModel;
import com.braravia.common.module.profile.network.model.reponse.ProfileInfoResponse;
import com.braravia.common.module.profile.network.model.reponse.TabChangePackageResponse;
import com.braravia.common.module.profile.network.model.reponse.TabHomeResponse;
import com.braravia.common.module.profile.network.model.reponse.ValidateIdCardResponse;
import com.braravia.common.module.profile.network.model.reponse.data.ProfileInfoData;
import com.braravia.common.module.profile.network.model.reponse.data.ProfilePackageMobileData;
import com.braravia.common.module.profile.network.model.reponse.data.ProfileUsageData;
import com.braravia.common.module.profile.network.model.reponse.data.ValidateIdCardData;
import com.braravia.common.module.profile.network.model.reponse.sub.NonNullKt;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;
import com.braravia.common.module.profile.network.model.reponse.sub.UsageData;
import com.braravia.common.module.profile.network.model.reponse.sub.UsageInternetData;
import com.braravia.common.module.profile.network.model.reponse.sub.ValueData;
import com.braravia.library.extension.NullSafetyKt;
import com.braravia.library.extension.ValidationExtKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import app.resources.StringIds;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResponseMapper {
    // Ontop type ids
    private static int voiceType = 1;
    private static int netType = 2;
    /**
     * Sub-type id that marks an ontop entry as a bundle. toTabChangePackageList takes tab icons
     * only from entries with this sub-type, and unlike the other two ids it has no getter.
     */
    private static int bundleType = 3;
    /**
     * The single instance, since the private constructor below prevents any other; the mapping
     * methods call one another through this field.
     */
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    private ResponseMapper() {
    }

    /**
     * Exposes the voice sub-type id so callers can match it against getSubType values, the same
     * test getOntopTypeLabel applies; getNetType does the same for the net id.
     */
    public final int getVoiceType() {
        return voiceType;
    }

    public final int getNetType() {
        return netType;
    }

    /**
     * Builds the change-package tab from two results of one response. The profile package list is
     * first split by status into active (status 1) and waiting (status 0) lists and summarised
     * into the current package. Only then is the package catalogue mapped, because each campaign
     * entry is checked against those two lists. Entries with any other status, or a null status,
     * land in neither list. A missing profile result leaves both lists empty, so no campaign
     * package is marked as owned; a missing catalogue result leaves the main package list and
     * icons at their defaults.
     */
    public final TabChangePackageList toTabChangePackageList(TabChangePackageResponse response) {
        TabChangePackageList tabChangePackageList = new TabChangePackageList(null, null, null, 7, null);
        List<ProfilePackageMobileData> activePackages = new ArrayList<>();
        List<ProfilePackageMobileData> waitingPackages = new ArrayList<>();
        if (response != null) {
            // The profile package list sits under getProfilePackageResponse. The same null chain
            // is walked in each of the three passes below, and all of them read this one list.
            BaseResult result = response.getProfilePackageResponse();
            if (result != null) {
                List<ProfilePackageMobileData> data = (List<ProfilePackageMobileData>) result.getData();
                if (data != null) {
                    activePackages = new ArrayList<>();
                    for (ProfilePackageMobileData mobilePackage : data) {
                        Integer status = mobilePackage.getStatusId();
                        if (status != null && status.intValue() == 1) {
                            activePackages.add(mobilePackage);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        // Second pass over the same list, for waiting packages. The status tests for 1 and 0
        // exclude each other, so no package is both active and waiting.
        if (response != null) {
            BaseResult result = response.getProfilePackageResponse();
            if (result != null) {
                List<ProfilePackageMobileData> data = (List<ProfilePackageMobileData>) result.getData();
                if (data != null) {
                    waitingPackages = new ArrayList<>();
                    for (ProfilePackageMobileData mobilePackage : data) {
                        Integer status = mobilePackage.getStatusId();
                        if (status != null && status.intValue() == 0) {
                            waitingPackages.add(mobilePackage);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        if (response != null) {
            BaseResult result = response.getProfilePackageResponse();
            if (result != null) {
                List<ProfilePackageMobileData> data = (List<ProfilePackageMobileData>) result.getData();
                if (data != null) {
                    // The current package is computed only for a non-empty list; otherwise
                    // setCurrentPackage is skipped and the default stays. A non-empty list can
                    // still give an all-default model when no entry has package type 0, since
                    // toChangePackageModel picks the first type-0 package.
                    if (!data.isEmpty()) {
                        tabChangePackageList.setCurrentPackage(INSTANCE.toChangePackageModel(data));
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        if (response != null) {
            BaseResult result = response.getPackageResponse();
            if (result != null) {
                PackageDataV2 packageDataV2 = (PackageDataV2) result.getData();
                if (packageDataV2 != null) {
                    List<CampaignPackageData> campaignPackages = packageDataV2.getCampaignPackages();
                    // Stays null when the catalogue has no campaign list, and is then replaced by
                    // an empty list, so the tab gets a non-null main list whenever the catalogue
                    // data is present.
                    List<ChangePackageModel> models = null;
                    if (campaignPackages != null) {
                        // The campaign entries are passed with CampaignPackageComparator, which
                        // reads getPriority of each entry.
                        Iterable<CampaignPackageData> sorted = CollectionsKt.sortedWith((Iterable<CampaignPackageData>) campaignPackages,
                                new CampaignPackageComparator<CampaignPackageData>());
                        if (sorted != null) {
                            // collectionSizeOrDefault presizes the output to the sorted list's
                            // size, falling back to 10 only for an iterable that is not a
                            // Collection.
                            Collection<ChangePackageModel> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                            for (CampaignPackageData campaignPackageData : sorted) {
                                Boolean hasWifi = null;
                                // One model per campaign entry, in priority order. Every field
                                // except id, details and duplicate data comes from the entry's
                                // main package, so an entry with no main package still yields a
                                // model built from the null fallbacks.
                                ChangePackageModel changePackageModel = new ChangePackageModel(null, null, null, null, null,
                                        null, null, null, null, 0, null, 0, false, null, null, 32767, null);
                                // id is the campaign entry's own id, while mainPackageId holds the
                                // package id of its main package, the same value
                                // findDuplicatePackage compares. toChangePackageModel puts a
                                // package id in id instead.
                                changePackageModel.setId(NullSafetyKt.orEmpty(campaignPackageData.getId()));
                                PackageIdData packageData = campaignPackageData.getMainPackageId();
                                changePackageModel.setMainPackageId(NullSafetyKt.orEmpty(packageData != null ? packageData.getPackageId() : null));
                                changePackageModel.setDisplayName(NonNullKt.orDefaultStringData(packageData != null ? packageData.getDisplayName() : null));
                                // dataVolume and internet are filled from separate fields here,
                                // whereas toChangePackageModel fills internet from dataVolume and
                                // leaves dataVolume unset.
                                changePackageModel.setDataVolume(NonNullKt.orDefaultValueData(packageData != null ? packageData.getDataVolume() : null));
                                changePackageModel.setVoice(NonNullKt.orDefaultValueData(packageData != null ? packageData.getVoice() : null));
                                changePackageModel.setSms(NonNullKt.orDefaultValueData(packageData != null ? packageData.getSms() : null));
                                changePackageModel.setInternet(NonNullKt.orDefaultValueData(packageData != null ? packageData.getInternet() : null));
                                // The package's speeds and name, which the package list shows
                                changePackageModel.setSpeed(NonNullKt.orDefaultValueData(packageData != null ? packageData.getSpeed() : null));
                                changePackageModel.setFupSpeed(NonNullKt.orDefaultValueData(packageData != null ? packageData.getFupSpeed() : null));
                                changePackageModel.setName(NullSafetyKt.orEmpty(packageData != null ? packageData.getName() : null));
                                changePackageModel.setType(NullSafetyKt.orZero(packageData != null ? packageData.getType() : null));
                                // Type and price are those of the main package alone; ontop
                                // package prices are not added, unlike in the recurring summary's
                                // total.
                                changePackageModel.setPrice(NullSafetyKt.orZero(packageData != null ? packageData.getPrice() : null));
                                if (packageData != null) {
                                    hasWifi = packageData.getHasWifi();
                                }
                                changePackageModel.setHasWifi(NullSafetyKt.orFalse(hasWifi));
                                // Details come from the campaign entry, not its main package;
                                // toProfilePackage reads the package detail's list instead.
                                changePackageModel.setDetails(NullSafetyKt.orEmptyList(campaignPackageData.getDetails()));
                                // Needs activePackages and waitingPackages already filled by the
                                // passes above; if this ran earlier, every entry would be reported
                                // as not owned.
                                changePackageModel.setDuplicatePackageData(INSTANCE.findDuplicatePackage(campaignPackageData, activePackages, waitingPackages));
                                Unit unit = Unit.INSTANCE;
                                collection.add(changePackageModel);
                            }
                            // toMutableList copies the mapped models into a new mutable list,
                            // keeping the comparator's order.
                            models = CollectionsKt.toMutableList(collection);
                        }
                    }
                    if (models == null) {
                        models = new ArrayList<>();
                    }
                    tabChangePackageList.setMainPackageList(models);
                    // Bundle items are read from the campaign list as returned by
                    // getCampaignPackages, not from the comparator-ordered one. They come only
                    // from the single entry returned by CollectionsKt.firstOrNull.
                    List<CampaignPackageData> campaignPackageList = packageDataV2.getCampaignPackages();
                    if (campaignPackageList != null) {
                        // firstOrNull gives null for an empty campaign list, and the icons then
                        // keep their default.
                        CampaignPackageData firstCampaign = CollectionsKt.firstOrNull(campaignPackageList);
                        if (firstCampaign != null) {
                            List<PackageIdData> ontopPackages = firstCampaign.getOntopPackagesId();
                            if (ontopPackages != null) {
                                List<PackageIdData> bundlePackages = new ArrayList<>();
                                for (PackageIdData ontopPackage : ontopPackages) {
                                    Integer ontopType = ontopPackage.getSubType();
                                    boolean matches;
                                    // An ontop entry counts as a bundle only when its sub-type
                                    // equals bundleType and its icon list is non-null and
                                    // non-empty; a null sub-type excludes it.
                                    if (ontopType != null && ontopType.intValue() == bundleType) {
                                        Collection<?> bundleItems = ontopPackage.getIcons();
                                        matches = bundleItems != null && !bundleItems.isEmpty();
                                    } else {
                                        matches = false;
                                    }
                                    if (matches) {
                                        bundlePackages.add(ontopPackage);
                                    }
                                }
                                Collection<Unit> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable<PackageIdData>) bundlePackages, 10));
                                // Each matching bundle overwrites the icons, so the tab keeps only
                                // the last match's icons. Example: with bundles A and B both
                                // matching, B's icons remain; with no match, the icons are not
                                // touched.
                                for (PackageIdData bundlePackage : bundlePackages) {
                                    tabChangePackageList.setIcons(NullSafetyKt.orEmptyList(bundlePackage.getIcons()));
                                    collection.add(Unit.INSTANCE);
                                }
                            }
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        return tabChangePackageList;
    }

    /**
     * Returns the first ontop-for-buy package of type 3 whose sub-type equals packageType, in
     * catalogue order. It returns null when the catalogue has no such list or nothing matches.
     * data must be non-null, as it is read directly. Example: with getNetType() (2), an entry of
     * type 3 and sub-type 2 matches, but one of type 0 and sub-type 2 does not.
     */
    public final PackageIdData findPackageByType(int packageType, PackageDataV2 data) {
        List<PackageIdData> packages = data.getOntopForBuyPackages();
        if (packages != null) {
            List<PackageIdData> matches = new ArrayList<>();
            for (PackageIdData packageIdData : packages) {
                boolean match = false;
                Integer type = packageIdData.getType();
                if (type != null && type.intValue() == 3) {
                    Integer ontopType = packageIdData.getSubType();
                    if (ontopType != null && ontopType.intValue() == packageType) {
                        match = true;
                    }
                }
                if (match) {
                    matches.add(packageIdData);
                }
            }
            // getOrNull returns null for an empty match list instead of throwing.
            return (PackageIdData) CollectionsKt.getOrNull(matches, 0);
        }
        return null;
    }

    /**
     * Filters the ontop-for-buy list to all type-3 entries in order, ignoring sub-type. The result
     * is null, not empty, when the catalogue has no such list, so callers must handle both null
     * and an empty list. data itself must be non-null.
     */
    public final List<PackageIdData> getPackagesOfType3(PackageDataV2 data) {
        List<PackageIdData> packages = data.getOntopForBuyPackages();
        List<PackageIdData> list;
        if (packages != null) {
            list = new ArrayList<>();
            for (PackageIdData packageIdData : packages) {
                Integer type = packageIdData.getType();
                if (type != null && type.intValue() == 3) {
                    list.add(packageIdData);
                }
            }
        } else {
            list = null;
        }
        return list;
    }

    /**
     * Maps each payment record to one history entry, skipping records whose package list is null
     * or empty, so the history can be shorter than the input. Each entry carries the request date
     * string, the summed price of all its packages and a localized title chosen by package type. A
     * null input gives an empty history rather than null.
     */
    public final PaymentHistory toPaymentHistory(List<PaymentHistoryData> data) {
        List<PaymentHistoryModel> list = null;
        if (data != null) {
            List<PaymentHistoryData> histories = new ArrayList<>();
            for (PaymentHistoryData paymentHistoryData : data) {
                boolean hasPackages = false;
                List<PaymentHistoryData.PackageId> packageIds = paymentHistoryData.getPackageIds();
                if (packageIds != null) {
                    hasPackages = !packageIds.isEmpty();
                }
                if (hasPackages) {
                    histories.add(paymentHistoryData);
                }
            }
            Collection<PaymentHistoryModel> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable<PaymentHistoryData>) histories, 10));
            for (PaymentHistoryData paymentHistoryData : histories) {
                StringData displayName = null;
                PaymentHistoryModel paymentHistoryModel = new PaymentHistoryModel(null, 0, null, 7, null);
                paymentHistoryModel.setDateIso8601(NullSafetyKt.orEmpty(paymentHistoryData.getRequestDate()));
                List<PaymentHistoryData.PackageId> packageIds = paymentHistoryData.getPackageIds();
                Integer totalPrice;
                if (packageIds != null) {
                    // Every package of the record counts toward the price, whatever its type, and
                    // a null price adds 0. Example: prices 299, null and 50 give 349.
                    int sum = 0;
                    for (PaymentHistoryData.PackageId packageId : packageIds) {
                        Integer price = packageId.getPrice();
                        sum += price != null ? price.intValue() : 0;
                    }
                    totalPrice = sum;
                } else {
                    totalPrice = null;
                }
                paymentHistoryModel.setPrice(NullSafetyKt.orZero(totalPrice));
                // Title from the first package of type 0, else type 3, else type 1
                List<PaymentHistoryData.PackageId> allPackageIds = paymentHistoryData.getPackageIds();
                if (allPackageIds != null) {
                    List<PaymentHistoryData.PackageId> mainPackageIds = new ArrayList<>();
                    for (PaymentHistoryData.PackageId packageId : allPackageIds) {
                        Integer type = packageId.getType();
                        if (type != null && type.intValue() == 0) {
                            mainPackageIds.add(packageId);
                        }
                    }
                    List<PaymentHistoryData.PackageId> type3PackageIds = new ArrayList<>();
                    for (PaymentHistoryData.PackageId packageId : allPackageIds) {
                        Integer type = packageId.getType();
                        if (type != null && type.intValue() == 3) {
                            type3PackageIds.add(packageId);
                        }
                    }
                    List<PaymentHistoryData.PackageId> type1PackageIds = new ArrayList<>();
                    for (PaymentHistoryData.PackageId packageId : allPackageIds) {
                        Integer type = packageId.getType();
                        if (type != null && type.intValue() == 1) {
                            type1PackageIds.add(packageId);
                        }
                    }
                    // Only the first entry of the winning type is used. Example: a record with
                    // packages of types 1 and 3 takes the type-3 title, and one with only type 2
                    // gets a freshly constructed StringData.
                    if (!mainPackageIds.isEmpty()) {
                        displayName = mainPackageIds.get(0).getDisplayName();
                    } else if (!type3PackageIds.isEmpty()) {
                        displayName = type3PackageIds.get(0).getDisplayName();
                    } else if (type1PackageIds.isEmpty()) {
                        displayName = new StringData(null, null, null, null, null, null, 63, null);
                    } else {
                        displayName = type1PackageIds.get(0).getDisplayName();
                    }
                }
                // displayName can still be null when the chosen package has no display name.
                // orDefaultStringData replaces it before toLocalizedMap, which needs a non-null
                // argument.
                paymentHistoryModel.setDisplayName(INSTANCE.toLocalizedMap(NonNullKt.orDefaultStringData(displayName)));
                collection.add(paymentHistoryModel);
            }
            list = CollectionsKt.toMutableList(collection);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return new PaymentHistory(list);
    }

    /**
     * Builds the summary for the next recurring cycle from the next campaign package and the card
     * list. The blocks run in a fixed order: details first, then price, summary price and title
     * from the main package, then ontop prices added to that summary price, then the default card
     * and card list. The ontop loop relies on the summary price already being seeded. With no next
     * campaign package, only the mobile number and card fields are filled.
     */
    public final SummaryPayment toRecurringSummaryPayment(SummaryPaymentReCurringResponse response, String msisdn) {
        SummaryPayment summaryPayment = new SummaryPayment(null, null, null, null, null, null, null, null, null, null, 1023, null);
        summaryPayment.setMainMobileNumber(msisdn);
        if (response != null) {
            BaseResult result = response.getPackageRecurringResponse();
            if (result != null) {
                PackageRecurringData data = (PackageRecurringData) result.getData();
                if (data != null) {
                    CampaignPackageData campaignPackageData = data.getNextCampaignPackage();
                    if (campaignPackageData != null) {
                        List<StringData> descriptions = campaignPackageData.getDetails();
                        List<StringData> descriptionList;
                        // Details are copied into a new mutable list, and a null list becomes a
                        // new empty one.
                        if (descriptions == null || (descriptionList = CollectionsKt.toMutableList((Collection<StringData>) descriptions)) == null) {
                            descriptionList = new ArrayList<>();
                        }
                        summaryPayment.setDetails(descriptionList);
                    }
                }
            }
        }
        if (response != null) {
            BaseResult result = response.getPackageRecurringResponse();
            if (result != null) {
                PackageRecurringData data = (PackageRecurringData) result.getData();
                if (data != null) {
                    CampaignPackageData campaignPackageData = data.getNextCampaignPackage();
                    if (campaignPackageData != null) {
                        PackageIdData packageData = campaignPackageData.getMainPackageId();
                        if (packageData != null) {
                            Integer price = packageData.getPrice();
                            // Price and summary price both start as the main package price in text
                            // form; for example, 399 sets both to "399". The title uses only the
                            // Thai text of the display name.
                            summaryPayment.setPrice(NullSafetyKt.orEmpty(price != null ? String.valueOf(price.intValue()) : null));
                            Integer totalPrice = packageData.getPrice();
                            summaryPayment.setSummaryPrice(NullSafetyKt.orEmpty(totalPrice != null ? String.valueOf(totalPrice.intValue()) : null));
                            StringData title = packageData.getDisplayName();
                            summaryPayment.setDisplayname(NullSafetyKt.orEmpty(title != null ? title.getTh() : null));
                        }
                    }
                }
            }
        }
        if (response != null) {
            BaseResult result = response.getPackageRecurringResponse();
            if (result != null) {
                PackageRecurringData data = (PackageRecurringData) result.getData();
                if (data != null) {
                    CampaignPackageData campaignPackageData = data.getNextCampaignPackage();
                    if (campaignPackageData != null) {
                        List<PackageIdData> ontopPackages = campaignPackageData.getOntopPackagesId();
                        if (ontopPackages != null) {
                            // Adds each ontop price to the running total
                            for (PackageIdData packageIdData : ontopPackages) {
                                int total;
                                // The running total is re-read from the summary on each pass. Text
                                // that isDigitsOnly rejects counts as 0 instead of reaching
                                // parseInt.
                                if (ValidationExtKt.isDigitsOnly(summaryPayment.getSummaryPrice())) {
                                    total = Integer.parseInt(summaryPayment.getSummaryPrice());
                                } else {
                                    total = 0;
                                }
                                // A zero sum is stored as an empty string instead of "0". Example:
                                // main price 399 with ontops priced 50 and null gives "449" after
                                // the first pass and stays "449" after the second, since a null
                                // price adds 0.
                                summaryPayment.setSummaryPrice(NullSafetyKt.orZero(packageIdData.getPrice()) + total != 0
                                        ? String.valueOf(total + NullSafetyKt.orZero(packageIdData.getPrice()))
                                        : "");
                            }
                        }
                    }
                }
            }
        }
        // Card handling reads a different result and runs whether or not a next campaign package
        // exists.
        if (response != null) {
            BaseResult result = response.getCreditCardResponse();
            if (result != null) {
                List<CreditCardData> data = (List<CreditCardData>) result.getData();
                if (data != null) {
                    List<CreditCardData> defaultCards = new ArrayList<>();
                    for (CreditCardData creditCardData : data) {
                        // The default card here is the first card flagged isDefault (the
                        // recurring default), whereas toSummaryPayment uses isDefaultOntop. With
                        // no flagged card, the default card is left unset.
                        if (NullSafetyKt.orFalse(creditCardData.getIsDefault())) {
                            defaultCards.add(creditCardData);
                        }
                    }
                    // Emptiness is mapped to null so that get(0) is reached only when a flagged
                    // card exists.
                    if (defaultCards.isEmpty()) {
                        defaultCards = null;
                    }
                    if (defaultCards != null) {
                        summaryPayment.setDefaultCreditCard(INSTANCE.toCreditCardModel(defaultCards.get(0)));
                    }
                }
            }
        }
        BaseResult cardResult;
        List<CreditCardData> cards;
        if (response != null && (cardResult = response.getCreditCardResponse()) != null) {
            cards = (List<CreditCardData>) cardResult.getData();
        } else {
            cards = null;
        }
        // toCreditCard maps the whole list, or gives an empty one when the card result or its data
        // is missing. The blank msisdn passed there is dropped, since only getList is kept.
        summaryPayment.setCreditCardList(INSTANCE.toCreditCard(cards, "").getList());
        return summaryPayment;
    }

    /**
     * Builds the summary for buying one ontop package. The package is first looked up by packageId
     * in the catalogue's ontop-for-buy list, and the second block reads that lookup; the default
     * ontop card and the card list are added after. When nothing matches but the catalogue data is
     * present, the package fields fall back to the null defaults and the details to an empty list.
     * When the package result or its data is null, they keep their constructed defaults.
     */
    public final SummaryPayment toSummaryPayment(SummaryPaymentResponse response, String msisdn, Context context, String packageId) {
        SummaryPayment summaryPayment = new SummaryPayment(null, null, null, null, null, null, null, null, null, null, 1023, null);
        summaryPayment.setMainMobileNumber(msisdn);
        // Stays null when the catalogue lacks the package, and every later read of it checks for
        // null.
        PackageIdData packageIdData = null;
        if (response != null) {
            BaseResult result = response.getPackageResponse();
            if (result != null) {
                PackageDataV2 data = (PackageDataV2) result.getData();
                if (data != null) {
                    List<PackageIdData> packages = data.getOntopForBuyPackages();
                    if (packages != null) {
                        List<PackageIdData> matches = new ArrayList<>();
                        for (PackageIdData packageData : packages) {
                            // Intrinsics.areEqual uses equals and treats two nulls as equal, so a
                            // null packageId matches entries whose id is null. Only the first
                            // match is kept.
                            if (Intrinsics.areEqual(packageData.getPackageId(), packageId)) {
                                matches.add(packageData);
                            }
                        }
                        if (!matches.isEmpty()) {
                            packageIdData = matches.get(0);
                        }
                    }
                }
            }
        }
        if (response != null) {
            BaseResult result = response.getPackageResponse();
            if (result != null && result.getData() != null) {
                summaryPayment.setPackageId(NullSafetyKt.orEmpty(packageIdData != null ? packageIdData.getPackageId() : null));
                // getOntopTypeLabel gives a resource label only for the voice and net sub-types,
                // and "" for other sub-types or a missing package. A null context skips the lookup
                // and leaves the value to orEmpty.
                summaryPayment.setDisplayname(NullSafetyKt.orEmpty(context != null ? INSTANCE.getOntopTypeLabel(context, packageIdData) : null));
                Integer totalPrice;
                String totalPriceValue;
                // Summary price and price are both the package price as text, with nothing added
                // to the total here. Example: price 49 gives "49" for both, and a null price
                // leaves both to orEmpty.
                if (packageIdData != null && (totalPrice = packageIdData.getPrice()) != null) {
                    totalPriceValue = String.valueOf(totalPrice.intValue());
                } else {
                    totalPriceValue = null;
                }
                summaryPayment.setSummaryPrice(NullSafetyKt.orEmpty(totalPriceValue));
                Integer price;
                String priceValue;
                if (packageIdData != null && (price = packageIdData.getPrice()) != null) {
                    priceValue = String.valueOf(price.intValue());
                } else {
                    priceValue = null;
                }
                summaryPayment.setPrice(NullSafetyKt.orEmpty(priceValue));
                List<StringData> descriptions;
                List<StringData> descriptionList;
                // Details are copied into a new list; a missing package or details list gives a
                // new empty list.
                if (packageIdData == null || (descriptions = packageIdData.getDetails()) == null
                        || (descriptionList = CollectionsKt.toMutableList((Collection<StringData>) descriptions)) == null) {
                    descriptionList = new ArrayList<>();
                }
                summaryPayment.setDetails(descriptionList);
            }
        }
        if (response != null) {
            BaseResult result = response.getCreditCardResponse();
            if (result != null) {
                List<CreditCardData> data = (List<CreditCardData>) result.getData();
                if (data != null) {
                    List<CreditCardData> defaultCards = new ArrayList<>();
                    for (CreditCardData creditCardData : data) {
                        // The first card flagged isDefaultOntop becomes the default card. With none,
                        // the default card stays unset.
                        if (NullSafetyKt.orFalse(creditCardData.getIsDefaultOntop())) {
                            defaultCards.add(creditCardData);
                        }
                    }
                    if (defaultCards.isEmpty()) {
                        defaultCards = null;
                    }
                    if (defaultCards != null) {
                        summaryPayment.setDefaultCreditCard(INSTANCE.toCreditCardModel(defaultCards.get(0)));
                    }
                }
            }
        }
        BaseResult cardResult;
        List<CreditCardData> cards;
        if (response != null && (cardResult = response.getCreditCardResponse()) != null) {
            cards = (List<CreditCardData>) cardResult.getData();
        } else {
            cards = null;
        }
        // As in the recurring summary, the card list comes from toCreditCard and its msisdn is not
        // kept. A missing card result gives an empty list.
        summaryPayment.setCreditCardList(INSTANCE.toCreditCard(cards, "").getList());
        return summaryPayment;
    }

    /**
     * Maps every card in order through toCreditCardModel and pairs the list with msisdn. A null
     * list gives an empty list, and each element must be non-null because toCreditCardModel reads
     * it directly.
     */
    public final CreditCard toCreditCard(List<CreditCardData> data, String msisdn) {
        List<CreditCardModel> list = null;
        if (data != null) {
            Collection<CreditCardModel> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable<CreditCardData>) data, 10));
            for (CreditCardData creditCardData : data) {
                collection.add(INSTANCE.toCreditCardModel(creditCardData));
            }
            list = CollectionsKt.toMutableList(collection);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return new CreditCard(list, msisdn);
    }

    /**
     * Builds the home screen from the profile package list and the usage summary, which are
     * handled independently. A missing profile result leaves the package at its default, and a
     * missing usage result leaves usage, flags, percentages and next payment at theirs. The
     * package is mapped only from a non-empty list, since toProfilePackage picks its first type-0
     * entry.
     */
    public final Home toHome(TabHomeResponse response) {
        Home home = new Home(null, 0, 0, null, null, null, null, false, false, false, false, 2047, null);
        if (response != null) {
            BaseResult result = response.getProfilePackageResponse();
            if (result != null) {
                List<ProfilePackageMobileData> data = (List<ProfilePackageMobileData>) result.getData();
                if (data != null && !data.isEmpty()) {
                    home.setProfilePackage(INSTANCE.toProfilePackage(data));
                }
            }
        }
        if (response != null) {
            BaseResult result = response.getUsageResponse();
            if (result != null) {
                ProfileUsageData data2 = (ProfileUsageData) result.getData();
                if (data2 != null) {
                    home.setVoice(NonNullKt.orDefaultUsageData(data2.getVoice()));
                    home.setSms(NonNullKt.orDefaultUsageData(data2.getSms()));
                    home.setInternet(NonNullKt.orDefaultUsageInternetData(data2.getInternet()));
                    // The next payment date is stored as a localized map of its text fields rather
                    // than as StringData.
                    home.setNextPayment(INSTANCE.toLocalizedMap(NonNullKt.orDefaultStringData(data2.getNextPaymentDate())));
                    home.setBillPaymentFailed(NullSafetyKt.orFalse(data2.getIsBillPaymentFailed()));
                    home.setDataRemainingAlert(NullSafetyKt.orFalse(data2.getIsDataRemainingAlert()));
                    home.setVoiceRemainingAlert(NullSafetyKt.orFalse(data2.getIsVoiceRemainingAlert()));
                    home.setShouldShowPayButton(NullSafetyKt.orFalse(data2.getShouldShowPayButton()));
                    UsageInternetData internetUsage = data2.getInternet();
                    // The percentages read the raw remaining and max values again, not the
                    // defaulted objects set above, so a missing internet or voice block leaves its
                    // percent untouched.
                    Double internetBalance = internetUsage != null ? internetUsage.getRemaining() : null;
                    UsageInternetData internetUsage2 = data2.getInternet();
                    Integer internetTotal;
                    Float internetTotalValue;
                    // max is an Integer, converted to float so the internet division runs in
                    // floating point against the double balance.
                    if (internetUsage2 != null && (internetTotal = internetUsage2.getMax()) != null) {
                        internetTotalValue = (float) internetTotal.intValue();
                    } else {
                        internetTotalValue = null;
                    }
                    Pair t = new Pair(internetBalance, internetTotalValue);
                    // The internet percent is written only when both balance and total are
                    // present and the total is nonzero; otherwise it keeps its default. Example: a
                    // balance of 2.5 out of a total of 10 gives round(25.0) = 25.
                    if (t.getFirst() != null && t.getSecond() != null && ((Number) t.getSecond()).floatValue() != 0f) {
                        double balance = ((Number) t.getFirst()).doubleValue();
                        float total = ((Number) t.getSecond()).floatValue();
                        // Math.round on the double quotient returns long, hence the int cast.
                        // Nothing clamps the result, so a remaining value above max gives more
                        // than 100.
                        home.setPercentInternet((int) Math.round(balance * 100 / total));
                    }
                    UsageData voiceUsage = data2.getVoice();
                    Integer voiceBalance = voiceUsage != null ? voiceUsage.getRemaining() : null;
                    UsageData voiceUsage2 = data2.getVoice();
                    Integer voiceTotal;
                    Float voiceTotalValue;
                    if (voiceUsage2 != null && (voiceTotal = voiceUsage2.getMax()) != null) {
                        voiceTotalValue = (float) voiceTotal.intValue();
                    } else {
                        voiceTotalValue = null;
                    }
                    Pair t2 = new Pair(voiceBalance, voiceTotalValue);
                    // Voice remaining is an Integer, so remaining * 100 is int arithmetic before
                    // the division by the float total, and Math.round on that float returns int.
                    // Example: 45 remaining of 60 gives 4500 / 60.0 = 75.0, rounded to 75. A zero
                    // or missing max leaves the voice percent at its default.
                    if (t2.getFirst() != null && t2.getSecond() != null && ((Number) t2.getSecond()).floatValue() != 0f) {
                        float total = ((Number) t2.getSecond()).floatValue();
                        home.setPercentVoice(Math.round(((Number) t2.getFirst()).intValue() * 100 / total));
                    }
                }
            }
        }
        return home;
    }

    /**
     * Copies the profile fields one to one through the null fallbacks. The main number comes from
     * getNuMobileNo, and the recurring date string is stored unchanged through
     * setRecurringDateIso8601. A null response or null data leaves every field at its constructed
     * default.
     */
    public final Profile toProfile(ProfileInfoResponse response) {
        Profile profile = new Profile(null, null, null, null, null, null, 0, null, null, 511, null);
        if (response != null) {
            ProfileInfoData data = response.getData();
            if (data != null) {
                profile.setFirstName(NullSafetyKt.orEmpty(data.getFirstName()));
                profile.setEmail(NullSafetyKt.orEmpty(data.getEmail()));
                profile.setBirthDate(NullSafetyKt.orEmpty(data.getBirthDate()));
                profile.setLastName(NullSafetyKt.orEmpty(data.getLastName()));
                profile.setMainNumber(NullSafetyKt.orEmpty(data.getNuMobileNo()));
                profile.setContactNumber(NullSafetyKt.orEmpty(data.getContactMobileNo()));
                profile.setStatusId(NullSafetyKt.orZero(data.getStatusId()));
                profile.setActiveDate(NullSafetyKt.orEmpty(data.getActiveDate()));
                profile.setRecurringDateIso8601(NullSafetyKt.orEmpty(data.getRecurringDate()));
            }
        }
        return profile;
    }

    /**
     * Records the verification flag and localized message for an ID-card check. The msisdn
     * argument is what gets stored as idCard, and only when the response carries data. A null
     * response or null data therefore leaves idCard at its default as well.
     */
    public final ValidateIdCard toValidateIdCard(ValidateIdCardResponse response, String msisdn) {
        ValidateIdCard validateIdCard = new ValidateIdCard(null, false, null, 7, null);
        if (response != null) {
            ValidateIdCardData data = response.getData();
            if (data != null) {
                validateIdCard.setIdCard(msisdn);
                validateIdCard.setValidate(NullSafetyKt.orFalse(data.getIsVerified()));
                validateIdCard.setMessage(INSTANCE.toLocalizedMap(NonNullKt.orDefaultStringData(data.getMessage())));
            }
        }
        return validateIdCard;
    }

    /**
     * Copies one card field by field; data must be non-null. The id uses an inline empty-string
     * fallback, while the other strings use orEmpty. isDefault and isDefaultOntop are both kept,
     * the same two flags the recurring and ontop summaries test when picking a default card.
     */
    public final CreditCardModel toCreditCardModel(CreditCardData data) {
        CreditCardModel creditCardModel = new CreditCardModel(null, null, false, false, null, null, null, false, false, null, null, null, 4095, null);
        String e = data.getId();
        creditCardModel.setId(e == null ? "" : e);
        creditCardModel.setCardNumber(NullSafetyKt.orEmpty(data.getCardNumber()));
        creditCardModel.setDefault(NullSafetyKt.orFalse(data.getIsDefault()));
        creditCardModel.setCardType(NullSafetyKt.orEmpty(data.getCardType()));
        creditCardModel.setCardExpire(NullSafetyKt.orEmpty(data.getCardExpire()));
        creditCardModel.setCardReferenceId(NullSafetyKt.orEmpty(data.getCardReferenceId()));
        creditCardModel.setMethod(NullSafetyKt.orEmpty(data.getMethod()));
        creditCardModel.setPrivateId(NullSafetyKt.orEmpty(data.getPrivateId()));
        creditCardModel.setAvailable(NullSafetyKt.orFalse(data.getIsAvailable()));
        creditCardModel.setExpire(NullSafetyKt.orFalse(data.getIsExpire()));
        creditCardModel.setDefaultOntop(NullSafetyKt.orFalse(data.getIsDefaultOntop()));
        creditCardModel.setRecurringFlag(NullSafetyKt.orEmpty(data.getRecurringFlag()));
        return creditCardModel;
    }

    // Marks the campaign package as already owned (first list) or owned and pending (second list)
    private final DuplicatePackageData findDuplicatePackage(CampaignPackageData campaignPackageData,
            List<ProfilePackageMobileData> list, List<ProfilePackageMobileData> list2) {
        // For each entry, StringsKt.equals first checks the two package ids and then the two campaign
        // ids; an entry counts only when both checks pass. The first list is searched before the
        // second, so a package present in both is reported with the second flag false. The mobile
        // package id comes from the matching mobile package. With no match, the defaults are returned.
        for (ProfilePackageMobileData mobilePackage : list) {
            PackageIdData d = campaignPackageData.getMainPackageId();
            String j = d != null ? d.getPackageId() : null;
            PackageIdData c2 = mobilePackage.getPackageDetail();
            // StringsKt.equals with ignoreCase false compares case-sensitively and treats two
            // nulls as equal. A campaign without a main package id therefore matches a mobile
            // package whose detail or id is missing.
            if (StringsKt.equals(j, c2 != null ? c2.getPackageId() : null, false)) {
                CampaignIdData a2 = campaignPackageData.getCampaignId();
                // The same null rule applies to campaign ids: an id missing on both sides counts
                // as a match.
                if (StringsKt.equals(a2 != null ? a2.getId() : null, mobilePackage.getCampaignId(), false)) {
                    return new DuplicatePackageData(true, false, NullSafetyKt.orEmpty(mobilePackage.getId()));
                }
            }
        }
        for (ProfilePackageMobileData mobilePackage : list2) {
            PackageIdData d2 = campaignPackageData.getMainPackageId();
            String j2 = d2 != null ? d2.getPackageId() : null;
            PackageIdData c3 = mobilePackage.getPackageDetail();
            if (StringsKt.equals(j2, c3 != null ? c3.getPackageId() : null, false)) {
                CampaignIdData a4 = campaignPackageData.getCampaignId();
                if (StringsKt.equals(a4 != null ? a4.getId() : null, mobilePackage.getCampaignId(), false)) {
                    return new DuplicatePackageData(true, true, NullSafetyKt.orEmpty(mobilePackage.getId()));
                }
            }
        }
        return new DuplicatePackageData(false, false, null, 7, null);
    }

    /**
     * Maps the sub-type to a resource label: voiceType gives the voice string and netType the net
     * string. Anything else, including bundleType, a null sub-type or a null package, gives "".
     * context must be non-null only when one of the two ids matches.
     */
    private final String getOntopTypeLabel(Context context, PackageIdData packageIdData) {
        Integer ontopType = packageIdData != null ? packageIdData.getSubType() : null;
        if (ontopType != null && ontopType.intValue() == voiceType) {
            return context.getString(StringIds.package_ontop_voice);
        }
        Integer otherType = packageIdData != null ? packageIdData.getSubType() : null;
        if (otherType != null && otherType.intValue() == netType) {
            return context.getString(StringIds.package_ontop_net);
        }
        return "";
    }

    /**
     * stringData must be non-null. LinkedHashMap keeps the keys in insertion order. Missing text
     * becomes an empty string.
     */
    public final Map<String, String> toLocalizedMap(StringData stringData) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("th", NullSafetyKt.orEmpty(stringData.getTh()));
        map.put("en", NullSafetyKt.orEmpty(stringData.getEn()));
        map.put("sub_th", NullSafetyKt.orEmpty(stringData.getSubTh()));
        map.put("sub_en", NullSafetyKt.orEmpty(stringData.getSubEn()));
        // The five keys are fixed, so every map has the same shape whatever text is missing.
        map.put("value", NullSafetyKt.orEmpty(stringData.getValue()));
        return map;
    }

    /**
     * Summarises a profile package list into one ProfilePackage. The first type-0 entry supplies
     * id, name, display name, status, type, quotas, wifi flag and details, while the price is
     * summed across qualifying entries of the list. With no type-0 entry, or one whose detail is
     * null, every field keeps its default. Example: a main package at 399 with status 5, a type-1
     * add-on at 100 with status 0 and another at 50 with status 1 give a price of 499.
     */
    private final ProfilePackage toProfilePackage(List<ProfilePackageMobileData> list) {
        ProfilePackage profilePackage = new ProfilePackage(null, null, 0, null, 0, 0, null, null, null, null, null, false, null, 8191, null);
        List<ProfilePackageMobileData> mainPackages = new ArrayList<>();
        for (ProfilePackageMobileData mobilePackage : list) {
            PackageIdData c3 = mobilePackage.getPackageDetail();
            Integer p = c3 == null ? null : c3.getType();
            if (p != null && p.intValue() == 0) {
                mainPackages.add(mobilePackage);
            }
        }
        if (mainPackages.isEmpty()) {
            mainPackages = null;
        }
        // Only the first type-0 entry in list order is used, even when several exist.
        ProfilePackageMobileData profilePackageMobileData = mainPackages != null ? mainPackages.get(0) : null;
        if (profilePackageMobileData != null) {
            PackageIdData c2 = profilePackageMobileData.getPackageDetail();
            if (c2 != null) {
                profilePackage.setPackageId(NullSafetyKt.orEmpty(c2.getPackageId()));
                profilePackage.setName(NullSafetyKt.orEmpty(c2.getName()));
                // Price sums packages of type 0 or 1 whose status is 0 or 5
                List<ProfilePackageMobileData> pricedPackages = new ArrayList<>();
                for (ProfilePackageMobileData mobilePackage : list) {
                    PackageIdData c4 = mobilePackage.getPackageDetail();
                    Integer p2 = c4 == null ? null : c4.getType();
                    boolean z = false;
                    if ((p2 != null && p2.intValue() == 1) || (p2 != null && p2.intValue() == 0)) {
                        Integer status = mobilePackage.getStatusId();
                        z = (status != null && status.intValue() == 0) || (status != null && status.intValue() == 5);
                    }
                    if (z) {
                        pricedPackages.add(mobilePackage);
                    }
                }
                int i = 0;
                for (ProfilePackageMobileData mobilePackage : pricedPackages) {
                    PackageIdData c5 = mobilePackage.getPackageDetail();
                    Integer price;
                    // A missing detail or price adds 0.
                    i += c5 != null && (price = c5.getPrice()) != null ? price.intValue() : 0;
                }
                profilePackage.setPrice(i);
                PackageIdData c6 = profilePackageMobileData.getPackageDetail();
                profilePackage.setDisplayName(INSTANCE.toLocalizedMap(NonNullKt.orDefaultStringData(c6 == null ? null : c6.getDisplayName())));
                // Status comes from the mobile package entry itself; type and quota fields come
                // from its package detail.
                profilePackage.setStatus(NullSafetyKt.orZero(profilePackageMobileData.getStatusId()));
                profilePackage.setType(NullSafetyKt.orZero(c2.getType()));
                profilePackage.setDataVolume(NonNullKt.orDefaultValueData(c2.getDataVolume()));
                profilePackage.setVoice(NonNullKt.orDefaultValueData(c2.getVoice()));
                profilePackage.setSms(NonNullKt.orDefaultValueData(c2.getSms()));
                // Home shows this as the package's speed; the data quota is dataVolume.
                profilePackage.setInternet(NonNullKt.orDefaultValueData(c2.getSpeed()));
                profilePackage.setFup(NonNullKt.orDefaultValueData(c2.getFupSpeed()));
                profilePackage.setHasWifi(NullSafetyKt.orFalse(c2.getHasWifi()));
                profilePackage.setDetails(NullSafetyKt.orEmptyList(c2.getDetails()));
            }
        }
        return profilePackage;
    }

    /**
     * Chooses the main package the same way as toProfilePackage. Here the price sums every type 0
     * or type 1 package whatever its status. The id is filled from the package id.
     */
    private final ChangePackageModel toChangePackageModel(List<ProfilePackageMobileData> list) {
        ChangePackageModel changePackageModel = new ChangePackageModel(null, null, null, null, null, null, null, null, null, 0, null, 0, false, null, null, 32767, null);
        List<ProfilePackageMobileData> mainPackages = new ArrayList<>();
        for (ProfilePackageMobileData mobilePackage : list) {
            PackageIdData c3 = mobilePackage.getPackageDetail();
            Integer p = c3 == null ? null : c3.getType();
            if (p != null && p.intValue() == 0) {
                mainPackages.add(mobilePackage);
            }
        }
        if (mainPackages.isEmpty()) {
            mainPackages = null;
        }
        ProfilePackageMobileData profilePackageMobileData = mainPackages != null ? mainPackages.get(0) : null;
        if (profilePackageMobileData != null) {
            PackageIdData c2 = profilePackageMobileData.getPackageDetail();
            if (c2 != null) {
                changePackageModel.setId(NullSafetyKt.orEmpty(c2.getPackageId()));
                changePackageModel.setName(NullSafetyKt.orEmpty(c2.getName()));
                List<ProfilePackageMobileData> pricedPackages = new ArrayList<>();
                for (ProfilePackageMobileData mobilePackage : list) {
                    PackageIdData c4 = mobilePackage.getPackageDetail();
                    Integer p2 = c4 == null ? null : c4.getType();
                    // Unlike toProfilePackage, there is no status test. Example: a main package at
                    // 399 with status 5 plus a type-1 add-on at 100 with status 1 gives 499 here,
                    // while toProfilePackage gives 399 for the same list.
                    boolean z = (p2 != null && p2.intValue() == 1) || (p2 != null && p2.intValue() == 0);
                    if (z) {
                        pricedPackages.add(mobilePackage);
                    }
                }
                int i = 0;
                for (ProfilePackageMobileData mobilePackage : pricedPackages) {
                    PackageIdData c5 = mobilePackage.getPackageDetail();
                    Integer price;
                    i += c5 != null && (price = c5.getPrice()) != null ? price.intValue() : 0;
                }
                changePackageModel.setPrice(i);
                PackageIdData c6 = profilePackageMobileData.getPackageDetail();
                // The display name stays a StringData here; toProfilePackage converts it with
                // toLocalizedMap.
                changePackageModel.setDisplayName(NonNullKt.orDefaultStringData(c6 == null ? null : c6.getDisplayName()));
                changePackageModel.setType(NullSafetyKt.orZero(c2.getType()));
                // internet is filled from dataVolume. The dataVolume, sms, details and
                // duplicate-data setters are not called here, so those keep the constructed
                // defaults.
                changePackageModel.setInternet(NonNullKt.orDefaultValueData(c2.getDataVolume()));
                changePackageModel.setVoice(NonNullKt.orDefaultValueData(c2.getVoice()));
                changePackageModel.setSpeed(NonNullKt.orDefaultValueData(c2.getSpeed()));
                changePackageModel.setFupSpeed(NonNullKt.orDefaultValueData(c2.getFupSpeed()));
                changePackageModel.setHasWifi(NullSafetyKt.orFalse(c2.getHasWifi()));
            }
        }
        return changePackageModel;
    }
}
