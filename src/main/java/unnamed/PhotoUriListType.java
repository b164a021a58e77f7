package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.ui.Verification.VerificationActivity;

import java.util.List;

/** The type of the picker's result (a JSON list of paths), for Gson. */
public class PhotoUriListType extends TypeToken<List<String>> {

    public PhotoUriListType(VerificationActivity activity) {
    }
}
