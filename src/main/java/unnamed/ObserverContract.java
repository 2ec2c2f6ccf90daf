package unnamed;

/**
 * Refresh and load callback monitoring
 */
public interface ObserverContract extends RefreshListener, OnLoadMoreListener {}
