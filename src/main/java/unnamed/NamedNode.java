package unnamed;

import java.util.List;

public interface NamedNode {

	/**
	 * @return 节点名
	 */
	String getName();

	void attachNodes(List<NamedNode> parents, List<NamedNode> children);
}
