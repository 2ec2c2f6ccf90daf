package unnamed;

/** The signed-in account, or null when no one is signed in. */
public final class AccountStore {
    public static AccountInfo getAccount() {
        if (!AccountState.isLoggedIn()) return null;
        AccountInfo info = new AccountInfo();
        info.accountId = AccountState.getId();
        return info;
    }
}
