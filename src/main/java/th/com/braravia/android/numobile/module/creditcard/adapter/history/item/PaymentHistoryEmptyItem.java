/*
 * Marker BaseItem that carries only an id and passes the fixed value 22 to BaseItem; it adds no
 * fields and no parcel logic.
 */
package th.com.braravia.android.numobile.module.creditcard.adapter.history.item;

import android.annotation.SuppressLint;

import com.braravia.library.base.view.holder.base.BaseItem;

@SuppressLint("ParcelCreator")
public class PaymentHistoryEmptyItem extends BaseItem {

    public PaymentHistoryEmptyItem(int id) {
        super(id, 22);
    }
}
