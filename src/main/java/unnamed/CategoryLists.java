/*
 * Holds three public string lists: names, ids and urls.
 */
package unnamed;

import java.util.List;

public class CategoryLists {
    public List<String> names;
    public List<String> ids;
    public List<String> urls;
}
