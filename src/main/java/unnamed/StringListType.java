package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The type of a JSON list of picked file paths (PostAddActivity). */
public class StringListType extends TypeToken<List<String>> {
    public StringListType(Object host) {
    }
}
