package com.ralvotro.angpai.bean.ywy;

import java.util.List;

// a node of a foldable tree list
public interface TreeNode {
    List<? extends TreeNode> getChild();

    boolean isExpand();
}
