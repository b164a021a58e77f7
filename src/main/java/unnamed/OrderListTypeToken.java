package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.entity.request.OrderCommitItem;
import com.telbevio.gui.ui.service.PaymentActivity;

import java.util.List;

/** The type of a JSON list of OrderCommitItem, for Gson. */
public class OrderListTypeToken extends TypeToken<List<OrderCommitItem>> {

    public OrderListTypeToken(PaymentActivity activity) {
    }
}
