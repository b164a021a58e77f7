package server.actions;

import java.util.List;
import java.util.Map;

import server.Call;

/** Named actions of T's core routes (stubs/server/routes/t_core.txt) that no route option covers. */
public final class TCoreActions {

    private TCoreActions() {
    }

    /** The newest record of the route's collection (the splash ad), or an empty reply. */
    public static Object latest(Call c) {
        List<Map<String, Object>> all = c.store.records(c.route.collection);
        return all.isEmpty() ? null : c.joined(all.get(all.size() - 1));
    }

    /** Sets a new password for the user of this mobile number and logs the user in. */
    public static Object resetPassword(Call c) {
        Map<String, Object> user = c.store.first(c.route.collection, "username", c.arg("mobile"));
        if (user == null) throw Call.fail("该手机号未注册");
        if (c.arg("verificationCode").isEmpty()) throw Call.fail("请输入验证码");
        user.put("passwordMd5", c.arg("passwordMd5"));
        Map<String, Object> out = c.joined(user);
        out.put("sessionToken", c.store.token(user.get("id")));
        return out;
    }

    /** Push switch settingId (1 post comments, 2 their replies, 3 news comments, 4 their replies) set to value. */
    public static Object pushSwitch(Call c) {
        String[] names = {"enablePostCommentPush", "enablePostCommentReplyPush", "enableNewsCommentPush", "enableNewsCommentReplyPush"};
        int i = c.arg("settingId").isEmpty() ? 0 : (int) Double.parseDouble(c.arg("settingId"));
        if (i < 1 || i > names.length) throw Call.fail("No such switch");
        c.store.byId(c.route.collection, c.needUser()).put(names[i - 1], c.args.get("value"));
        return null;
    }
}
