package th.com.braravia.android.numobile.module.summary.payment.mapper;

import com.braravia.common.module.payment.model.SummaryPayment;
import com.braravia.common.module.profile.network.model.reponse.sub.StringData;
import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.ArrayList;
import java.util.List;

import th.com.braravia.android.numobile.module.packages.item.ButtonItem;
import th.com.braravia.android.numobile.module.packages.item.DividerItem;
import th.com.braravia.android.numobile.module.packages.item.ImageListItem;
import th.com.braravia.android.numobile.module.packages.item.MainPackageItem;
import th.com.braravia.android.numobile.module.packages.item.PaymentChannelItem;
import th.com.braravia.android.numobile.module.packages.item.SubPackageItem;
import th.com.braravia.android.numobile.module.packages.item.SummaryPriceItem;
import th.com.braravia.android.numobile.module.packages.item.TitleItem;
import th.com.braravia.android.numobile.module.packages.item.TitlePackageItem;

public final class PaymentItemBuilder {

    /**
     * One shared instance; the private constructor keeps it the only one, and it holds no state
     * between calls.
     */
    public static final PaymentItemBuilder instance = new PaymentItemBuilder();

    private PaymentItemBuilder() {
    }

    /**
     * Ids follow list order from 0. The summary and its default card must be non-null, and the
     * channel item is always added; hasPaymentChannel only sets its available flag.
     */
    public List<BaseItem> buildItems(SummaryPayment summaryPayment, boolean hasPaymentChannel) {
        List<BaseItem> items = new ArrayList<>();
        int count = 0;

        items.add(new TitleItem(count++));
        items.add(new TitlePackageItem(count++));
        items.add(new MainPackageItem(count++)
                .setTitle(summaryPayment.getDisplayname())
                .setSubtitle(summaryPayment.getPrice()));

        // The id is the running counter, so add-ons continue the sequence in list order
        for (StringData addOn: summaryPayment.getDetails()) {
            // With count at 3, three add-ons get ids 3, 4 and 5.
            items.add(new SubPackageItem(count)
                    .setName(addOn.getTh())
                    .setCode(addOn.getValue())
                    .setDescription(addOn.getSubTh()));
            count++;
        }

        items.add(new ImageListItem(count++));
        items.add(new DividerItem(count++));

        // The total: the main package's price plus its add-ons' (the main row shows the main price alone)
        items.add(new SummaryPriceItem(count++)
                .setPrice(summaryPayment.getSummaryPrice()));

        items.add(new DividerItem(count++));

        items.add(new PaymentChannelItem(count++)
                .setName(summaryPayment.getDefaultCreditCard().getCardNumber())
                .setCode(summaryPayment.getDefaultCreditCard().getMethod())
                .setCardType(summaryPayment.getDefaultCreditCard().getCardType())
                .setAvailable(hasPaymentChannel));

        // The last item takes the final count without incrementing it.
        items.add(new ButtonItem(count));

        return items;
    }
}
