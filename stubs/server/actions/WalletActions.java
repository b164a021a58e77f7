/* Server stand-in (not the app's backend): the named actions of the wallet's routes (routes/wallet.txt). */
package server.actions;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Call;

/** A user's wallet is a record of "accounts" (userId; balance, amounts, bond, draw in hundredths). */
public final class WalletActions {
    private WalletActions() {
    }

    /** myAccount: the caller's wallet; one that nothing has been paid into yet holds zero. */
    public static Object myAccount(Call c) {
        Map<String, Object> account = c.store.first("accounts", "userId", c.needUser());
        if (account != null) return c.reply(account, "record");
        Map<String, Object> empty = new LinkedHashMap<>();
        for (String f : new String[]{"balance", "amounts", "bond", "draw"}) empty.put(f, 0);
        return empty;
    }
}
