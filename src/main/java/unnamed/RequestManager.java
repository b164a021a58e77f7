package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The API calls in flight, by tag (the hash code of the class whose task started them), so a
 * screen can cancel its pending calls when it goes away.
 */
public class RequestManager {

    private static final Map<Integer, List<Call>> CALLS = new HashMap<>();

    static synchronized void add(int tag, Call call) {
        List<Call> calls = CALLS.get(tag);
        if (calls == null) CALLS.put(tag, calls = new ArrayList<>());
        calls.add(call);
    }

    static synchronized void remove(int tag, Call call) {
        List<Call> calls = CALLS.get(tag);
        if (calls != null) calls.remove(call);
    }

    public static synchronized void cancel(int tag) {
        List<Call> calls = CALLS.remove(tag);
        if (calls != null) for (Call call : calls) call.cancel();
    }
}
