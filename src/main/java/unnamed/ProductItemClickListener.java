package unnamed;

import com.telbevio.gui.ui.shop.ShopIndexFragment;

/** A product of a mall category opens its details (set first, then replaced by ProductGridItemClickListener). */
public class ProductItemClickListener extends ProductGridItemClickListener {
    public ProductItemClickListener(ShopIndexFragment host) {
        super(host);
    }
}
