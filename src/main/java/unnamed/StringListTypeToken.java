package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The type of a JSON list of picked file paths (NewsAddActivity, SupplyDemandAddActivity). */
public class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken(Object host) {
    }
}
