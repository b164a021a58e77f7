package unnamed;

import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one iFlytek dictation result into text: the result JSON holds a "ws" array of words,
 * each with candidate words under "cw"; the first candidate of every word is kept.
 */
public class IatResultParser {

    public static String parse(RecognizerResult result) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(result.getResultString()).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            Logger.error(e, "");
        }
        return text.toString();
    }
}
