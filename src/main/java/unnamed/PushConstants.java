package unnamed;

/** The broadcast the push receiver sends for a new message. */
public class PushConstants {
    public static final String ACTION_MSG = "com.telbevio.gui.push.MESSAGE";
}
