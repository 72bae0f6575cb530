/*
 * Shows up to five images for an ImageListItem. Each entry from the item is put after a fixed host
 * prefix, its slot is made visible, and the image is loaded into that slot through ImageLoader's
 * cached loader. Slots follow list order. bind never hides a slot, so a slot with no matching
 * entry keeps whatever visibility it already had.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.braravia.library.base.view.holder.base.ItemViewHolder;
import com.braravia.library.extension.view.ViewExtensionsKt;

import app.common.ImageLoader;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.packages.item.ImageListItem;

public final class ImageListViewHolder extends ItemViewHolder<ImageListItem> {
    public ImageListViewHolder(ViewGroup parent) {
        super(parent, R.layout.package_view_holder_image_list);
    }

    public void bind(ImageListItem item) {
        AppCompatImageView appCompatImageView;
        StringBuilder sb;
        View view = itemView;
        // The counter starts at -1 so that the increment at the top of each pass gives 0 for the
        // first entry. With seven entries it runs from 0 to 6: slots 1 to 5 are filled and the
        // entries at 5 and 6 are skipped.
        int indexOf = -1;
        // An empty list leaves every slot untouched; a null list throws NullPointerException from
        // the for-each loop.
        for (String imageUrl : item.getImageUrls()) {
            // Each entry loads into the slot matching its own position, so a repeated URL
            // fills its own slot and [a, b, a] fills slots 1, 2 and 3.
            indexOf++;
            if (indexOf == 0) {
                ViewExtensionsKt.setVisible((AppCompatImageView) view.findViewById(ViewIds.summary_payment_img_1));
                appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.summary_payment_img_1);
                sb = new StringBuilder();
            } else if (indexOf == 1) {
                ViewExtensionsKt.setVisible((AppCompatImageView) view.findViewById(ViewIds.summary_payment_img_2));
                appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.summary_payment_img_2);
                sb = new StringBuilder();
            } else if (indexOf == 2) {
                ViewExtensionsKt.setVisible((AppCompatImageView) view.findViewById(ViewIds.summary_payment_img_3));
                appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.summary_payment_img_3);
                sb = new StringBuilder();
            } else if (indexOf == 3) {
                ViewExtensionsKt.setVisible((AppCompatImageView) view.findViewById(ViewIds.summary_payment_img_4));
                appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.summary_payment_img_4);
                sb = new StringBuilder();
            } else if (indexOf == 4) {
                ViewExtensionsKt.setVisible((AppCompatImageView) view.findViewById(ViewIds.summary_payment_img_5));
                appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.summary_payment_img_5);
                sb = new StringBuilder();
            } else {
                // only five image slots exist in the layout
                continue;
            }

            // The entry is appended right after the host prefix with no separator, so any
            // separator the address needs must come from the entry itself.
            sb.append("https://cdn.example");
            sb.append(imageUrl);
            ImageLoader.loadImageCached(appCompatImageView, sb.toString(), null, 2, null);
        }
    }
}
