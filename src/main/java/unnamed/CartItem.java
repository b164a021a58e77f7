/*
 * Holds one cart line as plain fields that Gson writes into and reads back from the cached cart
 * JSON. The constructor copies what it needs from a product and starts the count at 1.
 */
package unnamed;

import com.telbevio.gui.entity.response.ProductList;

/** One line of the shopping cart: a product and how many of it. */
public class CartItem {

    private Long productId;
    private Integer count;
    private float price;
    private String imageUrl;
    private String shopName;

    public CartItem(ProductList product) {
        productId = product.getProductId();
        count = 1;
        // A product with no discount price is priced 0, so the boxed value is never unboxed while
        // null.
        price = product.getDiscountPrice() == null ? 0 : product.getDiscountPrice();
        imageUrl = product.getPictureUrl();
        shopName = product.getName();
    }

    public Long getProductId() {
        return productId;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * addToCart raises this by one for each repeated add.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public float getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShopName() {
        return shopName;
    }
}
