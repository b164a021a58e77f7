package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.entity.response.OrderCommitPre;
import com.telbevio.gui.ui.service.PaymentActivity;

import java.util.List;

/** The type of a JSON list of OrderCommitPre, for Gson. */
public class PreListTypeToken extends TypeToken<List<OrderCommitPre>> {

    public PreListTypeToken(PaymentActivity activity) {
    }
}
