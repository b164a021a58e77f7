package com.velmelio.app.android.velmelio.android.ui.activity.activity.im;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The emoji of the comment boxes. An emoji is kept as the hex code of its Unicode character
 * (e.g. "1f604"), grouped by category (people, objects, nature, places, symbols); the system font
 * draws the characters.
 */
public class EmojiParser {
    private static EmojiParser instance;
    private final HashMap<String, ArrayList<String>> emoMap = new HashMap<>();

    private EmojiParser() {
        emoMap.put("people", list("1f600", "1f601", "1f602", "1f603", "1f604", "1f605", "1f606", "1f609",
                "1f60a", "1f60b", "1f60d", "1f60e", "1f618", "1f61c", "1f61d", "1f622", "1f62d", "1f620",
                "1f631", "1f633", "1f44d", "1f44e", "1f44f", "1f64f", "1f4aa", "1f44c", "1f91d"));
        emoMap.put("objects", list("1f381", "1f388", "1f389", "1f4f1", "1f4bb", "1f4f7", "1f3b5", "1f4a1",
                "1f4b0", "1f4e6", "1f451", "1f48d", "1f3c6", "2615", "1f37a", "1f370", "1f34e", "1f349"));
        emoMap.put("nature", list("1f422", "1f40d", "1f41f", "1f420", "1f421", "1f438", "1f430", "1f436",
                "1f431", "1f338", "1f339", "1f33b", "1f340", "1f334", "2600", "2601", "26c5", "1f308", "2744", "1f319"));
        emoMap.put("places", list("1f3e0", "1f3eb", "1f3e5", "1f3ea", "1f697", "1f6b2", "2708", "1f680",
                "1f30b", "1f3d6", "1f5fb", "1f3a1"));
        emoMap.put("symbols", list("2764", "1f494", "1f4af", "2705", "274c", "2753", "2757", "1f197",
                "1f195", "1f4a4", "1f4a2", "1f525", "2b50", "1f6ab"));
    }

    public static EmojiParser getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiParser();
        }
        return instance;
    }

    private static ArrayList<String> list(String... codes) {
        return new ArrayList<>(Arrays.asList(codes));
    }

    /**
     * Category name → emoji codes.
     */
    public HashMap<String, ArrayList<String>> getEmoMap() {
        return emoMap;
    }

    /**
     * The character of an emoji code, e.g. "1f604" → 😄; an unreadable code gives "".
     */
    public String convertUnicode(String code) {
        try {
            return new String(Character.toChars(Integer.parseInt(code, 16)));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * The text as it is shown in an edit box. Emoji stand in the text as Unicode characters,
     * which the system draws, so the text is shown as it is.
     */
    public CharSequence convertToHtml(String text, Context context) {
        return text;
    }
}
