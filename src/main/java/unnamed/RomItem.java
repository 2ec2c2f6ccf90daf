/*
 * Plain holder for a ROM entry's id, name and FeatureGroup. toString prints all three, e.g. "{
 * RomItem : mId = 3 mName = x mFeatureInfo = null }".
 */
package unnamed;

public class RomItem {
    public int id;
    public String name;
    public FeatureGroup featureInfo;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{ RomItem : ");
        sb.append("mId = ");
        sb.append(id);
        sb.append(" mName = ");
        sb.append(name);
        sb.append(" mFeatureInfo = ");
        sb.append(featureInfo);
        sb.append(" }");
        return sb.toString();
    }
}
