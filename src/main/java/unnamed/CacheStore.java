/*
 * Keeps strings in a private SharedPreferences file named "cache", and stores the cart and the
 * city list there as Gson JSON under the keys "cart" and "cities". Every read goes through get and
 * every write through put, which saves with apply and does not wait for the disk. addToCart reads
 * the whole cart, changes or appends one line, and saves the whole cart back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.App;
import com.telbevio.gui.entity.response.ProductCityList;
import com.telbevio.gui.entity.response.ProductList;

import java.util.ArrayList;
import java.util.List;

/** Key/value strings (cached JSON of lists, the splash ad), the shopping cart and the city list, in SharedPreferences. */
public class CacheStore {

    private static SharedPreferences prefs() {
        // The file is opened from App.context on every call, so App.context must be set before any
        // method here runs.
        return App.context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return prefs().getString(key, null);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Puts one of the product in the cart: a new line with count 1, or one more on its line. */
    public static void addToCart(ProductList product) {
        ArrayList<CartItem> cart = loadCart();
        for (CartItem item : cart) {
            // Lines are matched by product id value, e.g. adding product 7 a second time raises
            // its line from count 1 to 2 instead of adding a line.
            if (item.getProductId().equals(product.getProductId())) {
                item.setCount(item.getCount() + 1);
                saveCart(cart);
                return;
            }
        }
        cart.add(new CartItem(product));
        saveCart(cart);
    }

    public static ArrayList<CartItem> loadCart() {
        ArrayList<CartItem> cart = new Gson().fromJson(get("cart"), new TypeToken<ArrayList<CartItem>>() {
        }.getType());
        // Gson gives null for a null JSON string, so a cart that was never saved comes back as an
        // empty list the caller can add to.
        return cart == null ? new ArrayList<CartItem>() : cart;
    }

    public static void saveCart(List<CartItem> cart) {
        put("cart", new Gson().toJson(cart));
    }

    public static void clearCart() {
        prefs().edit().remove("cart").apply();
    }

    public static List<ProductCityList> getCities() {
        List<ProductCityList> cities = new Gson().fromJson(get("cities"), new TypeToken<List<ProductCityList>>() {
        }.getType());
        // An absent "cities" entry likewise yields an empty list rather than null.
        return cities == null ? new ArrayList<ProductCityList>() : cities;
    }

    public static void saveCities(List<ProductCityList> cities) {
        put("cities", new Gson().toJson(cities));
    }
}
