/*
 * Turns a list of credit card models into list items. It keeps only available cards and maps each
 * to a card item numbered from 1. Each item's selected, active, frozen and hidden flags come from
 * the model and from the selected card. One button item is then appended as the last entry. The
 * builder holds no state, so the single INSTANCE serves every caller.
 */
package th.com.braravia.android.numobile.module.confirm.payment.change.creditcard.items;

import com.braravia.common.module.profile.model.sub.CreditCardModel;
import com.braravia.library.base.view.holder.base.BaseItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.ButtonItem;
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.CreditCardItem;

public final class CreditCardItemBuilder {
    /**
     * Holds no state, so this one shared instance is safe to reuse across calls.
     */
    public static final CreditCardItemBuilder INSTANCE = new CreditCardItemBuilder();

    private CreditCardItemBuilder() {
    }

    /**
     * Returns a new list. For three cards where the second is unavailable, the result is card
     * items 1 and 2 followed by a button item numbered 3, because the button's number is the item
     * count plus one. An empty or all-unavailable input still yields the single button item
     * numbered 1.
     */
    @NotNull
    public final List<BaseItem> buildItems(@NotNull List<CreditCardModel> cardList, @Nullable CreditCardModel selected) {
        List<BaseItem> items = new ArrayList<BaseItem>();
        int index = 0;
        ArrayList list = new ArrayList();
        Iterator cardIterator = cardList.iterator();

        Object card;
        // The first pass keeps only cards whose isAvailable is true, in their original order.
        while (cardIterator.hasNext()) {
            card = cardIterator.next();
            if (((CreditCardModel) card).isAvailable()) {
                list.add(card);
            }
        }

        // Sized to the filtered list's count, so adding every mapped card needs no regrowth.
        Collection collection = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10)));
        Iterator availableIterator = list.iterator();

        while (availableIterator.hasNext()) {
            Object element = availableIterator.next();
            int position = index + 1;
            // Index overflow guard of the indexed iteration
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            CreditCardModel model = (CreditCardModel) element;
            // A card is marked selected when its id equals the selected card's id. With selected
            // null, each id is compared against null instead.
            CreditCardItem cardItem = (new CreditCardItem(position)).setCardNumber(model.getId())
                    .setSelected(Intrinsics.areEqual((Object) (selected != null ? selected.getId() : null), (Object) model.getId()));
            String selectedId = selected != null ? selected.getId() : null;
            // A card is active only if it is neither the selected card nor the default card. A
            // default card is therefore never active and is marked frozen instead. isDefaultOntop
            // drives the hidden flag.
            collection.add(cardItem.setActive(!Intrinsics.areEqual((Object) selectedId, (Object) model.getId()) && !model.isDefault())
                    .setHolderName(model.getCardNumber()).setVerified(true)
                    .setCardType(model.getCardType()).setFrozen(model.isDefault())
                    .setHidden(model.isDefaultOntop()).setMethod(model.getMethod()));
            // index counts the cards mapped so far, so the next item's number is one higher.
            index = position;
        }

        items.addAll((Collection) (collection));
        ButtonItem buttonItem = (new ButtonItem(items.size() + 1))
                .setButtonType(R.string.credit_card_pay_another_card_2);
        // Throws if setButtonType returned null, so the list never receives a null button.
        Intrinsics.checkExpressionValueIsNotNull(buttonItem, "ButtonItem(itemList.size…_card_pay_another_card_2)");
        items.add(buttonItem);
        return items;
    }
}
