package unnamed;

/** The signed-in account an ad bid is made for. */
public class AccountInfo {
    public String accountId;
}
