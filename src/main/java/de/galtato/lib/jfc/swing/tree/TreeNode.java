package de.galtato.lib.jfc.swing.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public final class TreeNode {

	/**
	 * Sucht nach einem Objekt in einem DefaultMutableTreeNode.
	 * 
	 * 
	 * @param parNode Knoten in dem gesucht werden soll.
	 * @param parUserObject Objekt, nach dem gesucht werden soll.
	 * @return Node Index in dem TreeNode.
	 */
	public static int containsUserObject(DefaultMutableTreeNode parNode, Object parUserObject) {

		DefaultMutableTreeNode myNode = null;


		if( parNode == null || parUserObject == null )
			return -1;

		for( int idx = 0; idx < parNode.getChildCount(); ++idx ) {
			myNode = (DefaultMutableTreeNode) parNode.getChildAt(idx);
			if( myNode.getUserObject().equals(parUserObject) )
				return idx;
		}

		return -1;

	}

}
