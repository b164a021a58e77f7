package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telbevio.gui.ui.chat.ChatMainActivity;

import java.util.List;

/** The type of the picker's result (a JSON list of paths), for Gson. */
public class PathListType extends TypeToken<List<String>> {

    public PathListType(ChatMainActivity activity) {
    }
}
