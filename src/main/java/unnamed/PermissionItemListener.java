package unnamed;

/** The permission list's item listener of an auto-fix view. */
public class PermissionItemListener {
    public final AutoFixPresenter presenter;

    public PermissionItemListener(AutoFixPresenter presenter) {
        this.presenter = presenter;
    }
}
