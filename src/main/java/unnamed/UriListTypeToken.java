package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.ui.people.LoginInfoFragment;

import java.util.List;

/** The type of the picker's result (a JSON list of paths), for Gson. */
public class UriListTypeToken extends TypeToken<List<String>> {

    public UriListTypeToken(LoginInfoFragment fragment) {
    }
}
